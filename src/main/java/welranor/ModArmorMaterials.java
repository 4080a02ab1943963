/*
 * Builds the one armor material the mod uses and keeps it in a static field. init makes a per-slot
 * defense map, a tag key for repair items and a key in the registry named equipment_asset, then
 * passes them with fixed numbers to the material constructor. onInitialize calls init before it
 * registers the armor items.
 */
package welranor;

import java.util.Map;

import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_8051;

/**
 * Holds the shared armor material; SMART_PEARL stays null until init() runs, so it must run
 * before any armor item is built.
 */
public final class ModArmorMaterials {
    public static class_1741 SMART_PEARL;

    public static void init() {
        // Map.of throws on a duplicate key, so each of the four slot constants must appear exactly
        // once. The map it returns cannot be modified.
        Map<class_8051, Integer> defense = Map.of(
                class_8051.field_41934, 3,
                class_8051.field_41935, 8,
                class_8051.field_41936, 6,
                class_8051.field_41937, 3
        );

        // The tag key uses the item registry's key, so the tag resolves to items, and its name
        // sits in the mod namespace.
        class_6862<class_1792> NO_REPAIR = class_6862.method_40092(
                class_7923.field_41178.method_46765(),
                class_2960.method_60655(SmartPearlArmorUpgrades.MOD_ID, "no_repair")
        );

        SMART_PEARL = new class_1741(
                25,
                defense,
                10,
                class_3417.field_14862,
                2.0f,      // toughness
                0.0f,      // knockback resistance
                NO_REPAIR,
                class_5321.method_29179(
                        class_5321.method_29180(class_2960.method_60655("minecraft", "equipment_asset")),
                        class_2960.method_60655(SmartPearlArmorUpgrades.MOD_ID, "welranor")
                )
        );
    }
}
