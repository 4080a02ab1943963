// Stand-in for the host (Minecraft 1.21.5): Enchantment.
package net.minecraft;

public final class class_1887 {
}
