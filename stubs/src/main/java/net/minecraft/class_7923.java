// Stand-in for the host (Minecraft 1.21.5): Registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_3917<?>> field_41187 =
            new class_2378<>(class_5321.method_29180(class_2960.method_60655("minecraft", "menu")));
}
