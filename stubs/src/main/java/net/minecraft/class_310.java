// Stand-in for the host (Minecraft 1.21.5): MinecraftClient.
package net.minecraft;

import java.awt.image.BufferedImage;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public static class_310 instance;

    public class_3222 field_1724;
    public final class_636 field_1761 = new class_636(this);
    public class_465<?> screen;
    public int width = 430;
    public int height = 262;

    public class_310(class_3222 player) {
        this.field_1724 = player;
        instance = this;
    }

    /**
     * Only the screen and the end event tick here, unlike Minecraft's full client tick.
     */
    public void tick() {
        if (screen != null) {
            screen.method_37432();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** The server opened a handler for this client's player: show the screen registered for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void openScreen(class_3917<?> type, int syncId, class_2561 title) {
        class_3929.Provider provider = class_3929.PROVIDERS.get(type);
        // Returns silently here, where Minecraft logs a warning.
        if (provider == null) {
            return;
        }
        class_1661 inventory = field_1724.inventory;
        screen = (class_465<?>) provider.create(type.factory.create(syncId, inventory), inventory, title);
        screen.field_22787 = this;
        screen.field_22789 = width;
        screen.field_22790 = height;
        screen.field_22793 = new class_327();
        screen.method_25426();
    }

    public class_332 render() {
        class_332 context = new class_332(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
        screen.render(context);
        return context;
    }
}
