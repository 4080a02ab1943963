// Stand-in for the host (Minecraft 1.21.5): StatusEffects.
package net.minecraft;

public enum class_1294 {
    field_5907, field_5924, field_5910
}
