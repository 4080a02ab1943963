// Stand-in for the host (Minecraft 1.21.5): KeyBinding.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final class_3675.class_307 type;
    public final int code;
    public final String category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
