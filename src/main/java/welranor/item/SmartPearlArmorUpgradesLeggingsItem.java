/*
 * Builds an item from the given settings via method_66332 with the SMART_PEARL material and
 * class_8051.field_41936, then method_7889(1), for SmartPearlArmorBase.
 */
package welranor.item;

import net.minecraft.class_1792;
import net.minecraft.class_8051;

import welranor.ModArmorMaterials;

public class SmartPearlArmorUpgradesLeggingsItem extends SmartPearlArmorBase {
    public SmartPearlArmorUpgradesLeggingsItem(class_1792.class_1793 settings) {
        super(settings.method_66332(
            ModArmorMaterials.SMART_PEARL,
            class_8051.field_41936
        ).method_7889(1));
    }
}
