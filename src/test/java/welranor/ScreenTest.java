/*
 * Opens the upgrade screen for a full set at a chosen level and reads it through the client: drawn
 * texts with colors and boxes, and buttons by index, 0 upgrade, 1 XP storage, 2 empty XP, 3 damage
 * storage. Tests tick the client after changing level, tiers or settings before reading the screen
 * again, and some clicks go straight to field_1761.method_2900 instead of a button.
 */
package welranor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import welranor.item.SmartPearlArmorBase;

class ScreenTest {
    private static Game openScreen(int level) throws Exception {
        Game game = new Game().fullSet();
        game.player.field_7520 = level;
        game.press(GLFW.GLFW_KEY_G);
        game.client.tick();
        return game;
    }

    private static List<class_332.Drawn> render(Game game) {
        return game.client.render().texts;
    }

    /**
     * Needs one drawn text matching both the string and the exact color.
     */
    private static boolean shows(List<class_332.Drawn> texts, String text, int color) {
        return texts.stream().anyMatch(drawn -> drawn.text().equals(text) && drawn.color() == color);
    }

    private static class_4185 button(Game game, int index) {
        return game.client.screen.buttons.get(index);
    }

    private static List<Integer> tiers(Game game) {
        return game.player.equipment.values().stream().map(SmartPearlArmorBase::getTier).toList();
    }

    @Test
    void screenShowsTierCostAndButtonsAndFollowsTheLevel() throws Exception {
        Game game = openScreen(3);
        List<class_332.Drawn> texts = render(game);
        for (String line : List.of("Current Tier: Leather", "Absorption: 10%", "Damage Stored: 0", "XP Stored: 0",
                "XP Storage: ON", "Dmg Storage: ON", "Empty XP", "Upgrade to Iron")) {
            assertTrue(texts.stream().anyMatch(t -> t.text().equals(line)), line);
        }
        // Leather costs 5 levels, so at 3 the cost is drawn in 0xFF6666 and button 0's field_22763
        // is false.
        assertTrue(shows(texts, "Upgrade Cost: 5 levels (You: 3)", 0xFF6666));
        assertFalse(button(game, 0).field_22763);
        // A text may overlap a button only as that button's own label, and each text's box meets
        // only itself, which is the count of 1.
        for (class_332.Drawn text : texts) {
            for (class_4185 button : game.client.screen.buttons) {
                Rectangle area = new Rectangle(button.x, button.y, button.width, button.height);
                assertTrue(text.text().equals(button.message.getString()) || !text.box().intersects(area), text.text());
            }
            assertEquals(1, texts.stream().filter(other -> other.box().intersects(text.box())).count(), text.text());
        }

        // At exactly 5 levels the cost turns 0x66FF66 and field_22763 turns true, so a level equal
        // to the cost is enough.
        game.player.field_7520 = 5;
        game.client.tick();
        assertTrue(button(game, 0).field_22763);
        assertTrue(shows(render(game), "Upgrade Cost: 5 levels (You: 5)", 0x66FF66));

        game.tiers(3);
        game.client.tick();
        assertEquals("Max Tier", button(game, 0).message.getString());
        assertFalse(button(game, 0).field_22763);
        assertTrue(render(game).stream().anyMatch(t -> t.text().equals("MAX TIER REACHED!")));
    }

    @Test
    void upgradeButtonTakesLevelsAndRaisesTheLowestPieces() throws Exception {
        Game game = openScreen(7);
        // With only the helmet at tier 1, one click at level 7 takes 5, leaving 2, and raises just
        // the three pieces at tier 0, so all end at 1.
        SmartPearlArmorBase.setTier(game.player.method_6118(class_1304.field_6169), 1);
        button(game, 0).click();
        assertEquals(2, game.player.field_7520);
        assertEquals(List.of(1, 1, 1, 1), tiers(game));
        game.client.tick();
        assertTrue(render(game).stream().anyMatch(t -> t.text().equals("Current Tier: Iron")));
    }

    @Test
    void upgradeIsRefusedWithoutLevelsAtMaxTierOrWithoutTheFullSet() throws Exception {
        Game poor = openScreen(14);
        poor.tiers(1);
        // Tier 1 costs 15 levels, as the tooltip test shows, so 14 falls one short; sent past the
        // button, the click is still refused, keeping level and tiers.
        poor.client.field_1761.method_2900(poor.player.openHandler.field_7763, 0);
        assertEquals(14, poor.player.field_7520);
        assertEquals(List.of(1, 1, 1, 1), tiers(poor));

        Game max = openScreen(40);
        max.tiers(3);
        max.client.field_1761.method_2900(max.player.openHandler.field_7763, 0);
        assertEquals(40, max.player.field_7520);

        Game partial = openScreen(5);
        // Boots come off after the screen opened; the click is refused and the tier list holds
        // only the three pieces left.
        partial.player.equipment.remove(class_1304.field_6166);
        button(partial, 0).click();
        assertEquals(5, partial.player.field_7520);
        assertEquals(List.of(0, 0, 0), tiers(partial));
    }

    @Test
    void togglesFlipTheHelmetSettingsAndTheirLabels() throws Exception {
        Game game = openScreen(0);
        button(game, 1).click();
        button(game, 3).click();
        game.client.tick();
        assertFalse(SmartPearlArmorBase.isXpStorageEnabled(game.player.method_6118(class_1304.field_6169)));
        assertFalse(SmartPearlArmorBase.isDamageStorageEnabled(game.player.method_6118(class_1304.field_6169)));
        assertEquals("XP Storage: OFF", button(game, 1).message.getString());
        assertEquals("Dmg Storage: OFF", button(game, 3).message.getString());
    }

    @Test
    void emptyXpGivesTheStoredPointsBack() throws Exception {
        Game game = openScreen(0);
        // 3 points in each of four pieces gives back 12, and every piece is emptied.
        game.player.equipment.values().forEach(piece -> SmartPearlArmorBase.setXpAbsorbed(piece, 3));
        button(game, 2).click();
        assertEquals(12, game.player.experiencePoints);
        assertEquals(List.of(0, 0, 0, 0), game.player.equipment.values().stream().map(SmartPearlArmorBase::getXpAbsorbed).toList());
    }

    @Test
    void unknownButtonIsRefusedAndShiftClickMovesNothing() throws Exception {
        Game game = openScreen(0);
        class_1703 handler = game.player.openHandler;
        // Buttons use ids 0 to 3, so 4 is refused; shift-clicking slot 0 returns the empty stack
        // constant itself.
        assertFalse(handler.method_7604(game.player, 4));
        assertSame(class_1799.field_8037, handler.method_7601(game.player, 0));
    }
}
