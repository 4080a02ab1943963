// Stand-in for the host (Minecraft 1.21.5): ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public void method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        played.add(new Played(particle, x, y, z, count));
    }
}
