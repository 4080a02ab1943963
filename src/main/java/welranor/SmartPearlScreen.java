/*
 * Draws and drives the upgrade panel for SmartPearlScreenHandler. method_25426 lays out four
 * buttons. Their clicks pass ids 0 to 3 through method_2900, together with the handler's
 * field_7763. These ids match the branches in SmartPearlScreenHandler.method_7604. Each
 * method_37432 call re-reads the handler's getters to relabel the buttons, and it enables the
 * upgrade button only when the player can afford it. method_2389 paints panels and slot frames
 * offset by the centered origin, while method_2388 writes the title, tier, absorption, stored
 * totals and cost in panel-local coordinates.
 */
package welranor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

import welranor.item.SmartPearlArmorBase;

/**
 * Client-side screen for Smart Pearl armor upgrades. Displays player info,
 * upgrade button, and toggles for XP/damage storage.
 */
@Environment(EnvType.CLIENT)
public class SmartPearlScreen extends class_465<SmartPearlScreenHandler> {

    /**
     * Kept as fields so method_37432 can change labels and field_22763 after method_25426 builds
     * them. Each stays null until then, which is why the refresh code checks for null first.
     */
    private class_4185 upgradeButton;
    private class_4185 xpToggleButton;
    private class_4185 xpClearButton;
    private class_4185 dmgToggleButton;

    public SmartPearlScreen(SmartPearlScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // method_2389 uses field_2779 as the panel height and field_2792 as its width. 222 covers
        // the 124-pixel upper panel plus the 98-pixel inventory area, and 230 leaves 16-pixel
        // margins around the 198-pixel buttons.
        this.field_2779 = 222;
        this.field_2792 = 230;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Half of what remains after subtracting method_27525's value for field_22785 from the 230
        // width, so a value of 100 gives (230 - 100) / 2 = 65.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;

        // Left and top edges of the panel, centering it in field_22789 by field_22790. For 430 by
        // 300, i = (430 - 230) / 2 = 100 and j = (300 - 222) / 2 = 39. All button positions below
        // are offsets from this origin.
        int i = (this.field_22789 - this.field_2792) / 2;
        int j = (this.field_22790 - this.field_2779) / 2;

        // Upgrade button
        upgradeButton = class_4185.method_46430(
                        class_2561.method_43470("Upgrade Tier"),
                        button -> {
                            // If either reference is null, the click does nothing instead of
                            // throwing. Id 0 reaches upgradeArmor through
                            // SmartPearlScreenHandler.method_7604.
                            if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 0);
                            }
                        })
                .method_46434(i + 16, j + 58, 198, 18)
                .method_46431();

        // XP toggle button
        xpToggleButton = class_4185.method_46430(
                        class_2561.method_43470("XP Storage: ON"),
                        button -> {
                            // Id 1 flips XP storage. The "ON" label is only a starting value, and
                            // method_37432 replaces it from the handler's real state.
                            if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 1);
                            }
                        })
                .method_46434(i + 16, j + 80, 96, 18)
                .method_46431();

        // XP clear button
        xpClearButton = class_4185.method_46430(
                        class_2561.method_43470("Empty XP"),
                        button -> {
                            // Id 2 pays out stored XP. The button starts at 16 + 96 + 6 = 118 and
                            // ends at 214, the same right edge as the full-width buttons.
                            if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 2);
                            }
                        })
                .method_46434(i + 118, j + 80, 96, 18)
                .method_46431();

         // Damage toggle button
        dmgToggleButton = class_4185.method_46430(
                        class_2561.method_43470("Dmg Storage: ON"),
                        button -> {
                            // Id 3 flips damage storage. Its starting label is overwritten on the
                            // next refresh, like the XP toggle's.
                            if (this.field_22787 != null && this.field_22787.field_1761 != null) {
                                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, 3);
                            }
                        })
                .method_46434(i + 16, j + 102, 198, 18)
                .method_46431();

        this.method_37063(upgradeButton);
        this.method_37063(xpToggleButton);
        this.method_37063(xpClearButton);
        this.method_37063(dmgToggleButton);
    }

    @Override
    protected void method_37432() {
        super.method_37432();

        // Refresh the upgrade button from the current tier and the player's level
        if (this.upgradeButton != null) {
            // Tier and level come from the handler's local player, so this state is only a
            // display. method_7604 still checks the full set, tier and level before deducting
            // anything.
            int currentTier = this.field_2797.getCurrentTier();
            // At or above MAX_TIER there is no next tier, so the button is disabled and relabelled
            // without reading UPGRADE_XP_COST.
            if (currentTier >= SmartPearlArmorBase.MAX_TIER) {
                this.upgradeButton.field_22763 = false;
                this.upgradeButton.method_25355(class_2561.method_43470("Max Tier"));
            } else {
                // Costs are indexed by the current tier, so leaving tier 0 uses
                // UPGRADE_XP_COST[0]. The >= test matches upgradeArmor and the text color in
                // method_2388.
                int cost = SmartPearlArmorBase.UPGRADE_XP_COST[currentTier];
                boolean hasEnough = this.field_2797.getPlayerLevel() >= cost;
                this.upgradeButton.field_22763 = hasEnough;

                // The label names the tier being bought, not the current one; at tier 2 it shows
                // getTierName(3).
                String tierName = SmartPearlArmorBase.getTierName(currentTier + 1);
                this.upgradeButton.method_25355(class_2561.method_43470("Upgrade to " + tierName));
            }
        }

        // Update XP toggle button text
        if (this.xpToggleButton != null) {
            // Read on every refresh, so each label follows the player's state after ids 1 and 3
            // flip it.
            boolean xpStored = this.field_2797.isXpStorageEnabled();
            this.xpToggleButton.method_25355(class_2561.method_43470("XP Storage: " + (xpStored ? "ON" : "OFF")));
        }
        
        // Update Damage toggle button
        if (this.dmgToggleButton != null) {
            boolean dmgStored = this.field_2797.isDamageStorageEnabled();
            this.dmgToggleButton.method_25355(class_2561.method_43470("Dmg Storage: " + (dmgStored ? "ON" : "OFF")));
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Draw background panels
        int i = (this.field_22789 - this.field_2792) / 2;
        int j = (this.field_22790 - this.field_2779) / 2;

        // Main panel background
        context.method_25294(i, j, i + this.field_2792, j + 124, 0xFF242636);
        
        // Player inventory and action bar background
        context.method_25294(i, j + 124, i + this.field_2792, j + this.field_2779, 0xFFCFCFCF);

        // Panel outline
        context.method_25294(i, j, i + this.field_2792, j + 1, 0xFF6B4EBB);
        // The four one-pixel strips form the outline: the bottom one on row j + 221, then the left
        // and right ones, the right on column i + 229.
        context.method_25294(i, j + this.field_2779 - 1, i + this.field_2792, j + this.field_2779, 0xFF6B4EBB);
        context.method_25294(i, j, i + 1, j + this.field_2779, 0xFF6B4EBB);
        context.method_25294(i + this.field_2792 - 1, j, i + this.field_2792, j + this.field_2779, 0xFF6B4EBB);

        // Separator line
        context.method_25294(i + 1, j + 123, i + this.field_2792 - 1, j + 124, 0xFF6B4EBB);

        // Draw player inventory slot backgrounds
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Each cell is an 18-pixel frame with a 16-pixel inner square at +1. With x from i
                // + 35, the inner squares start at i + 36, the x the handler gives its slots. The
                // rows at y offsets 128, 146 and 164 end at 182.
                int x = i + 35 + col * 18;
                int y = j + 128 + row * 18;
                context.method_25294(x, y, x + 18, y + 18, 0xFF8B8B8B);
                context.method_25294(x + 1, y + 1, x + 17, y + 17, 0xFF373737);
            }
        }

        // Hotbar slot backgrounds
        for (int col = 0; col < 9; col++) {
            int x = i + 35 + col * 18;
            // The hotbar row starts at 186, four pixels below the grid's bottom edge at 182.
            int y = j + 186;
            context.method_25294(x, y, x + 18, y + 18, 0xFF8B8B8B);
            context.method_25294(x + 1, y + 1, x + 17, y + 17, 0xFF373737);
        }
    }

    /**
     * Positions here carry no i/j offset, unlike method_2389, so (16, 20) is relative to the
     * panel. The title is centered at field_2792 / 2 = 115.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Title
        context.method_27534(this.field_22793, class_2561.method_43470("Smart Pearl Upgrades"), this.field_2792 / 2, 8, 0xDDAAFF);

        // Display current tier and stats
        int tier = this.field_2797.getCurrentTier();
        String tierName = SmartPearlArmorBase.getTierName(tier);
        // Scaled to a percentage and then truncated by the int cast when shown, so a rate of 0.255
        // becomes 25.5 and displays as 25%.
        float absorption = SmartPearlArmorBase.getAbsorptionRate(tier) * 100.0f;

        int playerLevel = this.field_2797.getPlayerLevel();
        // Both totals include any Smart Pearl pieces worn, even without a full set. The %.0f
        // format rounds, so 12.6 shows as 13.
        float totalDamage = this.field_2797.getTotalDamageStored();
        int totalXp = this.field_2797.getTotalXpAbsorbed();

        context.method_51439(this.field_22793, class_2561.method_43470("Current Tier: " + tierName), 16, 20, 0xFFFFA0, true);
        context.method_51439(this.field_22793, class_2561.method_43470("Absorption: " + (int) absorption + "%"), 136, 20, 0x77E6FF, true);
        context.method_51439(this.field_22793, class_2561.method_43470("Damage Stored: " + String.format("%.0f", totalDamage)), 16, 32, 0xFF7777, true);
        context.method_51439(this.field_22793, class_2561.method_43470("XP Stored: " + totalXp), 136, 32, 0xFF88FF, true);

        // XP cost for next tier
        if (tier < SmartPearlArmorBase.MAX_TIER) {
            // Same index and >= test as the upgrade button, so green text goes with an enabled
            // button; a cost of 5 with level 3 shows red.
            int cost = SmartPearlArmorBase.UPGRADE_XP_COST[tier];
            String costText = "Upgrade Cost: " + cost + " levels (You: " + playerLevel + ")";
            int textColor = playerLevel >= cost ? 0x66FF66 : 0xFF6666;
            context.method_51439(this.field_22793, class_2561.method_43470(costText), 16, 44, textColor, true);
        } else {
            context.method_51439(this.field_22793, class_2561.method_43470("MAX TIER REACHED!"), 16, 44, 0xFFAA00, true);
        }
    }
}
