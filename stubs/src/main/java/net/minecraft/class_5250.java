// Stand-in for the host (Minecraft 1.21.5): MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 extends class_2561 {
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String string) {
        super(string);
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formatting) {
        this.formatting.addAll(List.of(formatting));
        return this;
    }
}
