// Stand-in for the host (Minecraft 1.21.5): ServerWorld.
package net.minecraft;

import java.util.EnumMap;
import java.util.List;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    /**
     * Only records the call; offsets and speed are dropped.
     */
    public void method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        played.add(new Played(particle, x, y, z, count));
    }

    /** Advances the time and the hurt cooldowns, then ticks every item each player wears, with its slot. */
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            entity.field_6008 = Math.max(0, entity.field_6008 - 1);
            if (entity instanceof class_1657 player) {
                new EnumMap<>(player.equipment).forEach((slot, stack) -> stack.method_7909().method_7888(stack, this, player, slot));
            }
        }
    }
}
