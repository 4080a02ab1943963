// Stand-in for the host (Minecraft 1.21.5): ClientPlayerInteractionManager.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    /**
     * Calls the open handler directly, where Minecraft sends a packet to the server.
     */
    public void method_2900(int syncId, int buttonId) {
        class_1657 player = client.field_1724;
        if (player.openHandler != null && player.openHandler.field_7763 == syncId) {
            player.openHandler.method_7604(player, buttonId);
        }
    }
}
