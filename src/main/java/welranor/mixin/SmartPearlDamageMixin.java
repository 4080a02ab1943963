/*
 * Rewrites the first float argument of class_1309.method_64397 on entry. For a player in the full
 * set, the share set by the lowest piece tier's rate is cut from it and, if storage is on, split
 * across four pieces for SmartPearlAttackMixin to release.
 */
package welranor.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import welranor.item.SmartPearlArmorBase;

@Mixin(class_1309.class)
public abstract class SmartPearlDamageMixin {
    @ModifyVariable(method = "method_64397", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private float smartpearl$reduceDamage(float amount) {
        // The mixin covers every class_1309, so non-players pass through unchanged.
        if (!((Object)this instanceof class_1657 player)) return amount;
        if (!SmartPearlArmorBase.isWearingFullSet(player)) return amount;

        int minTier = SmartPearlArmorBase.getMinTier(player);
        float absorption = SmartPearlArmorBase.getAbsorptionRate(minTier);

        if (SmartPearlArmorBase.isDamageStorageEnabledForPlayer(player)) {
            // With amount 10 and a rate of 0.4, absorbed is 4, each piece stores 1, and 6 is
            // returned.
            float absorbed = amount * absorption;
            if (absorbed > 0) {
                // Distribute across pieces
                float perPiece = absorbed / 4f;
                class_1304[] slots = {
                    class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
                };
                for (class_1304 slot : slots) {
                    class_1799 piece = player.method_6118(slot);
                    if (SmartPearlArmorBase.isSmartPearlArmor(piece)) {
                        SmartPearlArmorBase.addDamageStored(piece, perPiece);
                    }
                }
            }
        }

        // The cut applies even with storage off, so that share is then simply dropped.
        return amount * (1.0f - absorption);
    }
}
