// Stand-in for the host (Minecraft 1.21.5): World: blocks, entities, time, and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    public int bottomY = -64;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Played> played = new ArrayList<>();
    private final class_5455 registryManager = new class_5455();

    public record Played(Object type, double x, double y, double z, int count) {
    }

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public long method_8510() {
        return time;
    }

    public int method_31607() {
        return bottomY;
    }

    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap type is ignored: every non-air block counts.
        int top = bottomY;
        for (Map.Entry<class_2338, class_2680> block : blocks.entrySet()) {
            class_2338 pos = block.getKey();
            if (pos.method_10263() == x && pos.method_10260() == z && !block.getValue().method_26215()) {
                top = Math.max(top, pos.method_10264() + 1);
            }
        }
        return top;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    public class_5455 method_30349() {
        return registryManager;
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        played.add(new Played(sound, x, y, z, 1));
    }

    public void method_60511(class_1657 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        played.add(new Played(sound.value(), x, y, z, 1));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            // An entity matches when its position lies in the box; Minecraft tests its bounding
            // box against the box.
            if (type.isInstance(entity) && box.contains(entity.x, entity.y, entity.z) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
