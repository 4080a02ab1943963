// Stand-in for the host (Minecraft 1.21.5): Heightmap.
package net.minecraft;

public final class class_2902 {
    public enum class_2903 {
        field_13202
    }
}
