// Stand-in for the host (Minecraft 1.21.5): DrawContext, painting onto a BufferedImage and
// keeping each text it draws with its colour and the box it takes on the screen.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final BufferedImage image;
    public final List<Drawn> texts = new ArrayList<>();
    private final Graphics2D graphics;

    public record Drawn(String text, int color, Rectangle box) {
    }

    public class_332(BufferedImage image) {
        this.image = image;
        graphics = image.createGraphics();
        graphics.setFont(class_327.FONT);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public void translate(int x, int y) {
        graphics.translate(x, y);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
    }

    /**
     * Returns nothing, where Minecraft's drawText returns an int.
     */
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add(new Drawn(text.getString(), color & 0xFFFFFF,
                new Rectangle((int) graphics.getTransform().getTranslateX() + x, (int) graphics.getTransform().getTranslateY() + y,
                        textRenderer.method_27525(text), 9)));
        int baseline = y + graphics.getFontMetrics().getAscent() - 2;
        if (shadow) {
            graphics.setColor(new Color((color & 0xFCFCFC) >> 2));
            graphics.drawString(text.getString(), x + 1, baseline + 1);
        }
        graphics.setColor(new Color(color & 0xFFFFFF));
        graphics.drawString(text.getString(), x, baseline);
    }
}
