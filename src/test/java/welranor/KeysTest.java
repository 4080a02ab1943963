/*
 * Drives the three mod keys through Game.press and checks what the server does with them: G opens
 * the upgrade screen only for a full set, H charges only when damage is stored, and B turns the
 * store into a round blast around the player. Using a held piece opens the same screen.
 */
package welranor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import welranor.item.SmartPearlArmorBase;

class KeysTest {
    @Test
    void gOpensTheUpgradeScreenOnlyForTheFullSet() throws Exception {
        Game bare = new Game();
        bare.press(GLFW.GLFW_KEY_G);
        assertNull(bare.player.openHandler);
        // Sending the payload directly still opens nothing, so the full-set check holds where the
        // payload is received, not only on the key.
        ClientPlayNetworking.send(new OpenGuiPayload());
        assertNull(bare.player.openHandler);

        Game game = new Game().fullSet();
        game.press(GLFW.GLFW_KEY_G);
        assertInstanceOf(SmartPearlScreenHandler.class, game.player.openHandler);
        assertEquals("Smart Pearl Upgrades", game.player.openTitle.getString());
    }

    @Test
    void usingAPieceOpensTheScreenOnTheServerOnly() throws Exception {
        Game game = new Game();
        class_1792 helmet = SmartPearlArmorUpgrades.SMART_PEARL_HELMET;
        game.player.hands.put(class_1268.field_5808, new class_1799(helmet));

        // No armor is worn, so use does not need the full set; both calls return the same result,
        // but only the game's own world, not the one built with true, gets the screen.
        assertEquals(class_1269.field_5812, helmet.method_7836(new class_1937(true), game.player, class_1268.field_5808));
        assertNull(game.player.openHandler);
        assertEquals(class_1269.field_5812, helmet.method_7836(game.world, game.player, class_1268.field_5808));
        assertInstanceOf(SmartPearlScreenHandler.class, game.player.openHandler);
    }

    @Test
    void hChargesOnlyWithDamageStored() throws Exception {
        Game empty = new Game().fullSet();
        empty.press(GLFW.GLFW_KEY_H);
        assertFalse(SmartPearlArmorBase.isCharged(empty.player));
        assertEquals(List.of(), empty.world.played);

        Game game = new Game().fullSet().storeInEachPiece(1);
        game.press(GLFW.GLFW_KEY_H);
        assertTrue(SmartPearlArmorBase.isCharged(game.player));
        // One point in each of four pieces is enough; H records a sound, then a particle with
        // count 20.
        assertEquals(List.of(class_3417.field_14891, class_2398.field_11214), game.world.played.stream().map(p -> p.type()).toList());
        assertEquals(20, game.world.played.get(1).count());
    }

    @Test
    void bReleasesTheStoreAsABlastOnce() throws Exception {
        Game game = new Game().fullSet().storeInEachPiece(5);
        class_1309 near = game.mob(3.5, 0);
        class_1309 far = game.mob(8, 0);
        game.press(GLFW.GLFW_KEY_H);
        game.press(GLFW.GLFW_KEY_B);

        // 20 stored in total takes the mob at 3.5 blocks from 20 to 12 and pushes it 1.0 along x,
        // away from the player; the mob at 8 blocks and the player are untouched.
        assertEquals(12.0f, near.health, 1e-4f);
        assertEquals(1.0, near.velocity.field_1352, 1e-6);
        assertEquals(20.0f, far.health);
        assertEquals(0.0, far.velocity.field_1352);
        assertEquals(20.0f, game.player.health);
        assertEquals(0.0f, SmartPearlArmorBase.getTotalDamageStored(game.player));
        assertFalse(SmartPearlArmorBase.isCharged(game.player));

        game.press(GLFW.GLFW_KEY_B);
        assertEquals(12.0f, near.health, 1e-4f);
    }

    @Test
    void blastRadiusHasAFloorOfTwoAndIsRound() throws Exception {
        Game game = new Game().fullSet().storeInEachPiece(1);
        class_1309 inside = game.mob(1.5, 0);
        // boxCorner is about 2.12 blocks off, within a square of half-side 2 but past the radius,
        // so the reach is a circle; B works here without H, and a mob on the player's spot takes
        // nothing.
        class_1309 boxCorner = game.mob(1.5, 1.5);
        class_1309 onTop = game.mob(0, 0);
        game.press(GLFW.GLFW_KEY_B);

        // 4 stored gives radius 2 and 3.2 damage, a quarter of it at 1.5 blocks.
        assertEquals(19.2f, inside.health, 1e-4f);
        assertEquals(20.0f, boxCorner.health);
        assertEquals(20.0f, onTop.health);
    }
}
