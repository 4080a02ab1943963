// Stand-in for the host (Minecraft 1.21.5): ScreenHandlerType.
package net.minecraft;

import java.util.Set;

public class class_3917<T extends class_1703> {
    public final Factory<T> factory;

    public class_3917(Factory<T> factory, Set<String> features) {
        // The feature set is ignored here, where Minecraft keeps it.
        this.factory = factory;
    }

    public interface Factory<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
