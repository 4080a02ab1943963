// Stand-in for the host (Minecraft 1.21.5): PlayerEntity.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    public int field_7520;
    public int experiencePoints;
    public final class_1661 inventory = new class_1661(this);
    public class_1703 openHandler;
    public class_2561 openTitle;
    private int nextSyncId;

    public class_1657(class_1937 world) {
        super(world);
    }

    public void method_7316(int levels) {
        field_7520 = Math.max(0, field_7520 + levels);
    }

    public void method_7255(int points) {
        experiencePoints += points;
    }

    public OptionalInt method_17355(class_747 factory) {
        int syncId = ++nextSyncId;
        openHandler = factory.factory().createMenu(syncId, inventory, this);
        openTitle = factory.title();
        if (class_310.instance != null && class_310.instance.field_1724 == this) {
            class_310.instance.openScreen(openHandler.type, syncId, openTitle);
        }
        return OptionalInt.of(syncId);
    }

    public void method_7324(class_1297 target) {
        if (target instanceof class_1309 living && world instanceof class_3218 serverWorld) {
            // Every attack deals a flat 1.0 here; Minecraft adds weapon damage, enchantments,
            // critical hits and knockback.
            living.method_64397(serverWorld, method_48923().method_48802(this), 1.0f);
        }
    }
}
