// Stand-in for the host (Minecraft 1.21.5): FluidTags.
package net.minecraft;

public final class class_3486 {
    private static final class_5321<class_2378<Object>> FLUID = class_5321.method_29180(class_2960.method_60655("minecraft", "fluid"));
    public static final class_6862<?> field_15517 = class_6862.method_40092(FLUID, class_2960.method_60655("minecraft", "water"));
    public static final class_6862<?> field_15518 = class_6862.method_40092(FLUID, class_2960.method_60655("minecraft", "lava"));
}
