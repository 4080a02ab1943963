// Stand-in for the host (Minecraft 1.21.5): TextRenderer.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }
}
