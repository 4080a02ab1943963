// Stand-in for the host (Minecraft 1.21.5): ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_3917<?> type;
    public final int field_7763;
    public final List<class_1735> slots = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slots.add(slot);
        return slot;
    }

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);
}
