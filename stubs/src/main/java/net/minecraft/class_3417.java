// Stand-in for the host (Minecraft 1.21.5): SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_14862 = entry("armor_equip");
    public static final class_3414 field_14891 = new class_3414(class_2960.method_60655("minecraft", "field_14891"));
    public static final class_6880<class_3414> field_15152 = entry("explosion");

    private static class_6880<class_3414> entry(String path) {
        class_3414 sound = new class_3414(class_2960.method_60655("minecraft", path));
        return () -> sound;
    }
}
