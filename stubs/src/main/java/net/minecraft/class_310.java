// Stand-in for the host (Minecraft 1.21.5): MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public static class_310 instance;

    public class_3222 field_1724;
    public final class_636 field_1761 = new class_636(this);

    public class_310(class_3222 player) {
        this.field_1724 = player;
        instance = this;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
