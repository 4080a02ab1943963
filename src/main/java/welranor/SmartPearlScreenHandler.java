/*
 * Holds the player's 36 inventory slots for the Smart Pearl panel and carries out its button
 * actions. method_7604 handles ids 0 to 3, sent by SmartPearlScreen, as upgrade, XP toggle, XP
 * payout and damage toggle. It acts only when player.method_37908().field_9236 is false. The
 * public getters read the handler's own player and feed the screen's labels and text. Each armor
 * method walks the same four class_1304 slots and touches only stacks that isSmartPearlArmor
 * accepts.
 */
package welranor;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import welranor.item.SmartPearlArmorBase;

/**
 * Screen handler for Smart Pearl armor upgrades. Provides an interface to
 * upgrade armor tiers, toggle XP and damage storage, and empty stored XP.
 */
public class SmartPearlScreenHandler extends class_1703 {

    /**
     * May be null; every getter then returns 0 or false instead of reading equipment.
     */
    private final class_1657 player;

    public SmartPearlScreenHandler(int syncId, class_1661 playerInventory) {
        // Takes the player from playerInventory.field_7546.
        this(syncId, playerInventory, playerInventory.field_7546);
    }

    public SmartPearlScreenHandler(int syncId, class_1661 playerInventory, class_1657 player) {
        super(SmartPearlArmorUpgrades.SCREEN_HANDLER_TYPE, syncId);
        this.player = player;

        // Player inventory slots
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Inventory indices 9 to 35 fill three rows of nine. Row i, column j uses j + i *
                // 9 + 9, so i = 1, j = 2 is index 20 at (72, 148). The x values start at 36 to
                // line up with the screen's inner slot squares.
                this.method_7621(
                        new class_1735(playerInventory, j + i * 9 + 9, 36 + j * 18, 130 + i * 18));
            }
        }

        // Hotbar slots
        for (int i = 0; i < 9; i++) {
            // Indices 0 to 8 take the row below the grid, at y 188.
            this.method_7621(new class_1735(playerInventory, i, 36 + i * 18, 188));
        }
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Reports the click as handled without changing armor, XP or toggles on this side.
        if (player.method_37908().field_9236) {
            return true;
        }

        if (id == 0) {
            // Upgrade button
            return upgradeArmor(player);
        } else if (id == 1) {
            // Toggle XP storage button
            boolean currentState = SmartPearlArmorBase.isXpStorageEnabledForPlayer(player);
            SmartPearlArmorBase.setXpStorageEnabledForPlayer(player, !currentState);
            return true;
        } else if (id == 2) {
            // Clear XP button
            clearXpStorage(player);
            return true;
        } else if (id == 3) {
            // Toggle damage storage button
            boolean currentState = SmartPearlArmorBase.isDamageStorageEnabledForPlayer(player);
            SmartPearlArmorBase.setDamageStorageEnabledForPlayer(player, !currentState);
            return true;
        }

        // Any id outside 0 to 3 is reported as unhandled.
        return false;
    }

    private boolean upgradeArmor(class_1657 player) {
        // Check if player is wearing full Smart Pearl set
        if (!SmartPearlArmorBase.isWearingFullSet(player)) {
            return false;
        }

        // Get the minimum tier of equipped armor
        int currentTier = SmartPearlArmorBase.getMinTier(player);
        // Checked before the cost lookup, so UPGRADE_XP_COST is never indexed at MAX_TIER.
        if (currentTier >= SmartPearlArmorBase.MAX_TIER) {
            return false;
        }

        // Check XP cost
        int xpCost = SmartPearlArmorBase.UPGRADE_XP_COST[currentTier];
        // Compared against field_7520, the same value getPlayerLevel shows. Levels are removed
        // through method_7316 with a negative amount only after this check passes.
        if (player.field_7520 < xpCost) {
            return false;
        }

        // Deduct XP
        player.method_7316(-xpCost);

        // Upgrade all Smart Pearl armor pieces
        class_1304[] armorSlots = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
        };

        for (class_1304 slot : armorSlots) {
            class_1799 stack = player.method_6118(slot);
            if (SmartPearlArmorBase.isSmartPearlArmor(stack)) {
                int tier = SmartPearlArmorBase.getTier(stack);
                // Only upgrade if this piece matches the minimum tier
                if (tier == currentTier) {
                    SmartPearlArmorBase.setTier(stack, tier + 1);
                }
            }
        }

        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Always returns field_8037, so a shift-click moves no stack.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Always true, with no distance or item condition.
        return true;
    }

    // Getter methods for screen display
    public int getCurrentTier() {
        // Returns 0 without a full set, whatever the worn pieces' tiers.
        if (this.player != null && SmartPearlArmorBase.isWearingFullSet(this.player)) {
            return SmartPearlArmorBase.getMinTier(this.player);
        }
        return 0;
    }

    public int getPlayerLevel() {
        return this.player != null ? this.player.field_7520 : 0;
    }

    public float getTotalDamageStored() {
        if (this.player == null) {
            return 0;
        }

        float total = 0;
        class_1304[] armorSlots = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
        };

        // Unlike getCurrentTier, this sums a partial set, skipping empty or non-Smart Pearl slots.
        for (class_1304 slot : armorSlots) {
            class_1799 stack = this.player.method_6118(slot);
            if (SmartPearlArmorBase.isSmartPearlArmor(stack)) {
                total += SmartPearlArmorBase.getDamageStored(stack);
            }
        }

        return total;
    }

    public int getTotalXpAbsorbed() {
        if (this.player == null) {
            return 0;
        }

        int total = 0;
        class_1304[] armorSlots = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
        };

        for (class_1304 slot : armorSlots) {
            class_1799 stack = this.player.method_6118(slot);
            if (SmartPearlArmorBase.isSmartPearlArmor(stack)) {
                total += SmartPearlArmorBase.getXpAbsorbed(stack);
            }
        }

        return total;
    }

    public boolean isXpStorageEnabled() {
        return this.player != null && SmartPearlArmorBase.isXpStorageEnabledForPlayer(this.player);
    }

    public boolean isDamageStorageEnabled() {
        return this.player != null && SmartPearlArmorBase.isDamageStorageEnabledForPlayer(this.player);
    }

    private void clearXpStorage(class_1657 player) {
        int totalXp = 0;
        class_1304[] armorSlots = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
        };

        // Each piece is read and then zeroed in the same pass, so the sum equals what was removed.
        // Pieces holding 30, 0 and 12 give 42.
        for (class_1304 slot : armorSlots) {
            class_1799 stack = player.method_6118(slot);
            if (SmartPearlArmorBase.isSmartPearlArmor(stack)) {
                totalXp += SmartPearlArmorBase.getXpAbsorbed(stack);
                SmartPearlArmorBase.setXpAbsorbed(stack, 0);
            }
        }

        // When nothing was stored, the method_7255 call is skipped.
        if (totalXp > 0) {
            player.method_7255(totalXp);
        }
    }
}
