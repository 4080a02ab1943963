package welranor.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import welranor.item.SmartPearlArmorBase;

@Mixin(class_1657.class)
public abstract class SmartPearlAttackMixin {
    /**
     * Runs after the normal attack finishes, so the stored burst is added on top of the regular
     * hit.
     */
    @Inject(method = "method_7324", at = @At("TAIL"))
    private void smartpearl$applyChargedDamage(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        // Only the server world applies damage; client calls exit here.
        if (!(player.method_37908() instanceof class_3218 world)) return;
        if (!(target instanceof class_1309 living)) return;
        if (!SmartPearlArmorBase.isWearingFullSet(player)) return;
        if (!SmartPearlArmorBase.isCharged(player)) return;
        
        float stored = SmartPearlArmorBase.getTotalDamageStored(player);
        // A charge with nothing stored is dropped so it is not left pending for a later hit.
        if (stored <= 0) {
            SmartPearlArmorBase.setCharged(player, false);
            return;
        }
        
        // The regular hit has just started the target's hurt cooldown, which would refuse or cut
        // the burst, so it is reset. A burst still refused keeps the store and the charge.
        living.field_6008 = 0;
        if (!living.method_64397(world, player.method_48923().method_48802(player), stored)) return;
        
        // Clear all stored damage and reset charge
        SmartPearlArmorBase.clearAllDamageStored(player);
        // Charge is reset only after the stored damage is cleared, so a hit spends the store once.
        SmartPearlArmorBase.setCharged(player, false);
    }
}
