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

    /**
     * Draws nothing here, where Minecraft's default draws the title and the inventory title.
     */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    public void render(class_332 context) {
        // Delta and mouse position are fixed at 0 here.
        method_2389(context, 0.0f, 0, 0);
        for (class_4185 button : buttons) {
            context.method_25294(button.x, button.y, button.x + button.width, button.y + button.height,
                    button.field_22763 ? 0xFF6E6E6E : 0xFF3A3A3A);
            context.method_27534(field_22793, button.message, button.x + button.width / 2, button.y + 5,
                    button.field_22763 ? 0xFFFFFF : 0xA0A0A0);
        }
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        context.translate(x, y);
        method_2388(context, 0, 0);
        context.translate(-x, -y);
    }
}
