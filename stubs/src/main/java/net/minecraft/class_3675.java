// Stand-in for the host (Minecraft 1.21.5): InputUtil.
package net.minecraft;

public final class class_3675 {
    public enum class_307 {
        field_1668
    }
}
