// Stand-in for the host (Minecraft 1.21.5): LivingEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20.0f;
    public class_243 velocity = new class_243(0, 0, 0);
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final Map<class_1294, class_1293> effects = new EnumMap<>(class_1294.class);
    private float lastHurt;

    public class_1309(class_1937 world) {
        super(world);
    }

    /**
     * A dead entity takes no hit; in the second half of the hurt cooldown a hit counts only by
     * what it exceeds the last one.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        // Nothing lowers field_6008 per tick here, unlike Minecraft, so it stays until set.
        if (field_6008 > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            health -= amount - lastHurt;
        } else {
            health -= amount;
            field_6008 = 20;
        }
        lastHurt = amount;
        return true;
    }

    public boolean method_5805() {
        return health > 0.0f;
    }

    public void method_6005(double strength, double x, double z) {
        // Minecraft also halves old velocity, lifts grounded entities and applies knockback
        // resistance; here only x and z are replaced.
        double length = Math.sqrt(x * x + z * z);
        velocity = new class_243(-x / length * strength, velocity.field_1351, -z / length * strength);
    }

    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        this.x = x;
        this.y = y;
        this.z = z;
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }
}
