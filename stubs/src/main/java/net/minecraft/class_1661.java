// Stand-in for the host (Minecraft 1.21.5): PlayerInventory.
package net.minecraft;

public class class_1661 {
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }
}
