// Stand-in for the host (Minecraft 1.21.5): DynamicRegistryManager, holding the enchantment registry with Mending.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);
        class_2378.method_39197(enchantments, class_1893.field_9101, new class_1887());
        registries.put(class_7924.field_41265, enchantments);
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // A missing registry gives null here, where Minecraft throws.
        return (class_2378<E>) registries.get(key);
    }
}
