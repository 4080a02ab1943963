// Stand-in for the host (Minecraft 1.21.5): ParticleTypes.
package net.minecraft;

public enum class_2398 implements class_2394 {
    field_11214, field_11236
}
