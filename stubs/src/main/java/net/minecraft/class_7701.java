// Stand-in for the host (Minecraft 1.21.5): FeatureFlags.
package net.minecraft;

import java.util.Set;

public final class class_7701 {
    public static final Set<String> field_40182 = Set.of("vanilla");
}
