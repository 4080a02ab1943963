// Stand-in for the host (Minecraft 1.21.5): ButtonWidget and its Builder.
package net.minecraft;

public class class_4185 {
    public boolean field_22763 = true;
    public class_2561 message;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final PressAction onPress;

    private class_4185(class_2561 message, PressAction onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder method_46430(class_2561 message, PressAction onPress) {
        return new Builder(message, onPress);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void click() {
        if (field_22763) {
            onPress.onPress(this);
        }
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_2561 message;
        private final PressAction onPress;
        private int x;
        private int y;
        /**
         * Width and height start at 0 unless set, where Minecraft's builder defaults to 150 by 20.
         */
        private int width;
        private int height;

        private Builder(class_2561 message, PressAction onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
