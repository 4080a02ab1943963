/*
 * Client side of the mod. It binds the upgrade screen to the screen handler type registered in
 * common setup and registers three key bindings: G opens the menu, H charges and B releases. At
 * the end of each client tick, each key is polled. A press sends the matching empty packet, but
 * only while a player exists and wears a full set. The server repeats the full-set check and does
 * the actual work.
 */
package welranor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_3929;

import org.lwjgl.glfw.GLFW;

import welranor.item.SmartPearlArmorBase;

@Environment(EnvType.CLIENT)
public class SmartPearlArmorUpgradesClient implements ClientModInitializer {
    public static class_304 OPEN_GUI_KEY;
    public static class_304 CHARGE_DAMAGE_KEY;
    public static class_304 RELEASE_DAMAGE_KEY;

    @Override
    public void onInitializeClient() {
        // Uses the screen handler type assigned in common setup. If that field were still null,
        // the screen would be bound to no registered type.
        class_3929.method_17542(SmartPearlArmorUpgrades.SCREEN_HANDLER_TYPE, SmartPearlScreen::new);

        OPEN_GUI_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.smart-pearl-armor-upgrades-n6wub5ed.open_gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "category.smart-pearl-armor-upgrades-n6wub5ed.controls"
        ));
        CHARGE_DAMAGE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.smart-pearl-armor-upgrades-n6wub5ed.charge_damage",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                "category.smart-pearl-armor-upgrades-n6wub5ed.controls"
        ));
        RELEASE_DAMAGE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.smart-pearl-armor-upgrades-n6wub5ed.release_damage",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                "category.smart-pearl-armor-upgrades-n6wub5ed.controls"
        ));

        // The keys are checked in a fixed order: open, charge, release. If charge and release both
        // fire in one tick, the charge packet is sent before the release packet.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player, for example outside a world, nothing is polled or sent.
            if (client.field_1724 == null) {
                return;
            }
            if (OPEN_GUI_KEY.method_1436()) {
                // This client-side check only avoids sending useless packets. The server checks
                // the full set again.
                if (SmartPearlArmorBase.isWearingFullSet(client.field_1724)) {
                    ClientPlayNetworking.send(new OpenGuiPayload());
                }
            }
            if (CHARGE_DAMAGE_KEY.method_1436()) {
                if (SmartPearlArmorBase.isWearingFullSet(client.field_1724)) {
                    ClientPlayNetworking.send(new ChargeDamagePayload());
                }
            }
            if (RELEASE_DAMAGE_KEY.method_1436()) {
                if (SmartPearlArmorBase.isWearingFullSet(client.field_1724)) {
                    ClientPlayNetworking.send(new ReleaseDamagePayload());
                }
            }
        });
    }
}
