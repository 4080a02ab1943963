// Stand-in for the host (Minecraft 1.21.5): Entity.
package net.minecraft;

public class class_1297 {
    public final class_1937 world;
    public double x;
    public double y;
    public double z;
    public int fireTicks;
    /** Hurt cooldown: ticks left before a hit counts in full again. */
    public int field_6008;

    public class_1297(class_1937 world) {
        this.world = world;
        world.entities.add(this);
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23323(double heightScale) {
        // Height is a fixed 1.8 here for every entity; Minecraft uses each entity's own
        // dimensions.
        return y + 1.8 * heightScale;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    public boolean method_5771() {
        return world.method_8316(method_24515()).method_15767(class_3486.field_15518);
    }

    public void method_5646() {
        fireTicks = 0;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }
}
