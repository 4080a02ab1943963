// Stand-in for the host (Minecraft 1.21.5): Formatting.
package net.minecraft;

public enum class_124 {
    field_1060, field_1061, field_1065, field_1067, field_1075, field_1076, field_1078, field_1080
}
