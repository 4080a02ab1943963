// Stand-in for the host (Minecraft 1.21.5): Hand.
package net.minecraft;

public enum class_1268 {
    field_5808
}
