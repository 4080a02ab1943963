// Stand-in for the host (Minecraft 1.21.5): KeyBinding.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BY_CODE = new HashMap<>();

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
        BY_CODE.put(code, this);
    }

    public static void press(int code) {
        class_304 keyBinding = BY_CODE.get(code);
        if (keyBinding != null) {
            keyBinding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
