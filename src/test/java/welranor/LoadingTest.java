/*
 * Runs the loader's entrypoints once before the tests, then checks what the mod registered: four
 * armor items, the upgrade screen type with a provider, three client-to-server payloads with
 * receivers, the entries added to item group class_7706.field_40202 and three key bindings.
 */
package welranor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3929;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8051;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @BeforeAll
    static void load() throws Exception {
        Launcher.runEntrypoints();
    }

    /**
     * Builds an identifier in the mod's namespace, which every lookup below uses.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(SmartPearlArmorUpgrades.MOD_ID, path);
    }

    @Test
    void entrypointsRegisterItemsScreenPayloadsAndKeys() {
        String[] names = {"welranor_helmet", "welranor_chestplate", "welranor_leggings", "welranor_boots"};
        class_8051[] types = {class_8051.field_41934, class_8051.field_41935, class_8051.field_41936, class_8051.field_41937};
        // Names and types line up by index: each item must have the SMART_PEARL material, the
        // matching equipment type and a stack size of 1.
        for (int i = 0; i < names.length; i++) {
            class_1792 item = class_7923.field_41178.get(id(names[i]));
            assertSame(ModArmorMaterials.SMART_PEARL, item.settings.material);
            assertEquals(types[i], item.settings.equipmentType);
            assertEquals(1, item.settings.maxCount);
        }

        assertSame(SmartPearlArmorUpgrades.SCREEN_HANDLER_TYPE, class_7923.field_41187.get(id("smart_pearl_upgrade")));
        assertTrue(class_3929.PROVIDERS.containsKey(SmartPearlArmorUpgrades.SCREEN_HANDLER_TYPE));

        // Set equality means these three ids and no others, both as client-to-server codecs and as
        // server receivers.
        Set<?> payloads = Set.of(OpenGuiPayload.ID, ChargeDamagePayload.ID, ReleaseDamagePayload.ID);
        assertEquals(payloads, PayloadTypeRegistry.playC2S().codecs.keySet());
        assertEquals(payloads, ServerPlayNetworking.RECEIVERS.keySet());

        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        // Runs the group's entry hook on an empty entries object, so combat.items holds only what
        // the mod adds: the four pieces in this order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        assertEquals(List.of(SmartPearlArmorUpgrades.SMART_PEARL_HELMET, SmartPearlArmorUpgrades.SMART_PEARL_CHESTPLATE,
                SmartPearlArmorUpgrades.SMART_PEARL_LEGGINGS, SmartPearlArmorUpgrades.SMART_PEARL_BOOTS), combat.items);

        List<class_304> keys = KeyBindingHelper.REGISTERED;
        assertEquals(List.of("key." + SmartPearlArmorUpgrades.MOD_ID + ".open_gui", "key." + SmartPearlArmorUpgrades.MOD_ID + ".charge_damage",
                "key." + SmartPearlArmorUpgrades.MOD_ID + ".release_damage"), keys.stream().map(k -> k.translationKey).toList());
        // Compared in registration order; the char values of G, H and B equal the GLFW key codes
        // for those letters.
        assertEquals(List.of((int) 'G', (int) 'H', (int) 'B'), keys.stream().map(k -> k.code).toList());
    }
}
