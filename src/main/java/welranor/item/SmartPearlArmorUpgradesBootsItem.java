/*
 * Boots piece: passes settings with the SMART_PEARL armor material, class_8051.field_41937 and a
 * stack limit of 1 to the base.
 */
package welranor.item;

import net.minecraft.class_1792;
import net.minecraft.class_8051;

import welranor.ModArmorMaterials;

public class SmartPearlArmorUpgradesBootsItem extends SmartPearlArmorBase {
    public SmartPearlArmorUpgradesBootsItem(class_1792.class_1793 settings) {
        super(settings.method_66332(ModArmorMaterials.SMART_PEARL, class_8051.field_41937).method_7889(1));
    }
}
