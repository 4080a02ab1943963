// Stand-in for the host (Minecraft 1.21.5): HandledScreens.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    public static final Map<class_3917<?>, Provider<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, Provider<M, U> provider) {
        // A second provider replaces the first here, where Minecraft throws on a duplicate
        // registration.
        PROVIDERS.put(type, provider);
    }

    public interface Provider<M extends class_1703, U extends class_465<M>> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }
}
