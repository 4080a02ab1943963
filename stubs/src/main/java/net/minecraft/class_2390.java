// Stand-in for the host (Minecraft 1.21.5): DustParticleEffect.
package net.minecraft;

public record class_2390(int color, float scale) implements class_2394 {
}
