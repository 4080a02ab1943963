// Stand-in for the host (Minecraft 1.21.5): DataComponentTypes.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>();
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
}
