// Stand-in for the host (Minecraft 1.21.5): Slot.
package net.minecraft;

public record class_1735(class_1661 inventory, int index, int x, int y) {
}
