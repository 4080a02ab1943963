// Stand-in for the host (Minecraft 1.21.5): ClientPlayerInteractionManager.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    public void method_2900(int syncId, int buttonId) {
    }
}
