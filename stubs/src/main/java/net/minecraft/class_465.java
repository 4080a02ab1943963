// Stand-in for the host (Minecraft 1.21.5): HandledScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    public int field_2779 = 166;
    public int field_2792 = 176;
    public int field_25267;
    public final T field_2797;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    protected void method_37432() {
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }
}
