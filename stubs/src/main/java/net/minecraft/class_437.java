// Stand-in for the host (Minecraft 1.21.5): Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    /**
     * Takes only buttons, where Minecraft accepts any drawable, selectable element.
     */
    protected <T extends class_4185> T method_37063(T widget) {
        buttons.add(widget);
        return widget;
    }
}
