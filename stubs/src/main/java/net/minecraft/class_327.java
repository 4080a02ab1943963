// Stand-in for the host (Minecraft 1.21.5): TextRenderer, measuring with a java.awt font.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    public static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
    private static final FontMetrics METRICS =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);

    public int method_27525(class_2561 text) {
        return METRICS.stringWidth(text.getString());
    }
}
