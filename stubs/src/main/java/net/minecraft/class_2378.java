// Stand-in for the host (Minecraft 1.21.5): Registry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return method_39197(registry, class_5321.method_29179(registry.key, id), value);
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        // Registering an id twice replaces the entry here; Minecraft throws.
        registry.entries.put(key.value(), new class_6880.class_6883<>(key, value));
        return value;
    }

    public T get(class_2960 id) {
        class_6880.class_6883<T> entry = entries.get(id);
        return entry != null ? entry.value() : null;
    }

    public class_5321<? extends class_2378<T>> method_46765() {
        return key;
    }

    public class_6880.class_6883<T> method_46747(class_5321<T> key) {
        class_6880.class_6883<T> entry = entries.get(key.value());
        if (entry == null) {
            throw new IllegalStateException("Missing key in " + this.key.value() + ": " + key.value());
        }
        return entry;
    }
}
