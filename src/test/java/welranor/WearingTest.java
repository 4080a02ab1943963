/*
 * Checks what the full set does as the world ticks and as damage, hits and fire arrive: damage
 * absorbed and stored by tier, the charged hit, effects, kept mending, particle bursts, XP
 * storage, moving out of fire, tooltips and clamped values. Several tests take the boots off to
 * show an effect needs all four pieces.
 */
package welranor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10712;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import welranor.item.SmartPearlArmorBase;

class WearingTest {
    @Test
    void fullSetAbsorbsAndStoresDamageByTier() throws Exception {
        Game game = new Game().fullSet();
        // Health starts at 20, so 11 means 9 taken: 1 of the 10 absorbed at tier 0, split as 0.25
        // into each of the four pieces.
        game.player.method_64397(game.world, null, 10.0f);
        assertEquals(11.0f, game.player.health, 1e-4f);
        game.player.equipment.values().forEach(piece -> assertEquals(0.25f, SmartPearlArmorBase.getDamageStored(piece), 1e-6f));

        Game storageOff = new Game().fullSet();
        // With storage off the same 1 is still absorbed, only not kept.
        SmartPearlArmorBase.setDamageStorageEnabledForPlayer(storageOff.player, false);
        storageOff.player.method_64397(storageOff.world, null, 10.0f);
        assertEquals(11.0f, storageOff.player.health, 1e-4f);
        assertEquals(0.0f, SmartPearlArmorBase.getTotalDamageStored(storageOff.player));

        // At tier 3 the whole 10 is absorbed.
        Game netherite = new Game().fullSet().tiers(3);
        netherite.player.method_64397(netherite.world, null, 10.0f);
        assertEquals(20.0f, netherite.player.health);
    }

    @Test
    void damageIsUnchangedWithoutTheFullSetOrForAMob() throws Exception {
        Game game = new Game().fullSet();
        game.player.equipment.remove(class_1304.field_6166);
        class_1309 mob = game.mob(1, 0);
        // Without boots the player takes the full 10, as does the mob.
        game.player.method_64397(game.world, null, 10.0f);
        mob.method_64397(game.world, null, 10.0f);
        assertEquals(10.0f, game.player.health);
        assertEquals(10.0f, mob.health);
    }

    @Test
    void chargedHitAddsTheStoreOnceAndDropsAnEmptyCharge() throws Exception {
        Game game = new Game().fullSet().storeInEachPiece(2);
        class_1309 mob = game.mob(1, 0);
        game.press(GLFW.GLFW_KEY_H);
        // 8 stored and charged: the hit takes the mob from 20 to 11, a plain 1 plus the 8, and
        // clears both the store and the charge.
        game.player.method_7324(mob);
        assertEquals(11.0f, mob.health, 1e-4f);
        assertEquals(0.0f, SmartPearlArmorBase.getTotalDamageStored(game.player));
        assertFalse(SmartPearlArmorBase.isCharged(game.player));

        game.tick(10);
        game.player.method_7324(mob);
        assertEquals(10.0f, mob.health, 1e-4f);

        game.tick(10);
        // A charge with nothing stored adds nothing and is still dropped by the hit.
        SmartPearlArmorBase.setCharged(game.player, true);
        game.player.method_7324(mob);
        assertEquals(9.0f, mob.health, 1e-4f);
        assertFalse(SmartPearlArmorBase.isCharged(game.player));

        class_1309 weak = game.mob(-1, 0);
        weak.health = 1.0f;
        game.storeInEachPiece(2);
        game.press(GLFW.GLFW_KEY_H);
        // Right after the last hit, with no ticks between, hitting a mob at 1 health keeps both
        // the 8 stored and the charge.
        game.player.method_7324(weak);
        assertEquals(8.0f, SmartPearlArmorBase.getTotalDamageStored(game.player));
        assertTrue(SmartPearlArmorBase.isCharged(game.player));
    }

    @Test
    void fullSetGivesEffectsByTier() throws Exception {
        // Rows follow tiers 0, 2 and 3: field_5907's amplifier, whether field_5924 is present, and
        // whether field_5910 has amplifier 1. field_5907 is read directly, so it must exist at
        // every tier; a lower field_5910 at tier 2 would still pass.
        int[][] expected = {{0, 0, 0}, {2, 1, 0}, {2, 1, 1}};
        int[] tiers = {0, 2, 3};
        for (int i = 0; i < tiers.length; i++) {
            Game game = new Game().fullSet().tiers(tiers[i]);
            game.tick(1);
            Map<class_1294, class_1293> effects = game.player.effects;
            assertEquals(expected[i][0], effects.get(class_1294.field_5907).amplifier());
            assertEquals(40, effects.get(class_1294.field_5907).duration());
            assertEquals(expected[i][1] == 1, effects.containsKey(class_1294.field_5924));
            assertEquals(expected[i][2] == 1, effects.containsKey(class_1294.field_5910) && effects.get(class_1294.field_5910).amplifier() == 1);
        }
    }

    @Test
    void fullSetKeepsMendingOnEveryPieceAndRecordsItOnce() throws Exception {
        Game game = new Game().fullSet();
        class_6880<class_1887> mending = game.world.method_30349().<class_1887>method_30530(class_7924.field_41265).method_46747(class_1893.field_9101);
        class_1799 helmet = game.player.method_6118(class_1304.field_6169);
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
        builder.method_57547(mending, 3);
        helmet.method_57379(class_9334.field_49633, builder.method_57549());
        game.tick(3);

        for (class_1799 piece : game.player.equipment.values()) {
            // The helmet keeps the mending 3 it was given while the others get 1, and after three
            // ticks each piece records one StoredEnchantments entry, ench_0 for minecraft:mending,
            // not one per tick.
            assertEquals(piece == helmet ? 3 : 1, piece.method_58695(class_9334.field_49633, class_9304.field_49385).method_57536(mending));
            class_2487 stored = storedEnchantments(piece);
            assertEquals(1, stored.method_10541().size());
            assertEquals("minecraft:mending", stored.method_10562("ench_0").orElseThrow().method_10558("id").orElseThrow());
        }
    }

    private static class_2487 storedEnchantments(class_1799 stack) {
        // Reads StoredEnchantments from the stack's class_9334.field_49628 component, throwing
        // when it is missing.
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461().method_10562("StoredEnchantments").orElseThrow();
    }

    @Test
    void particlesBurstOnTheTwentiethTickOfEachWearing() throws Exception {
        Game game = new Game().fullSet();
        // The first burst comes on the 20th tick of wearing and not again over the next 40; a tick
        // without boots restarts the count, giving a second burst 20 ticks after they return.
        game.tick(19);
        assertEquals(0, bursts(game));
        game.tick(1);
        assertEquals(1, bursts(game));
        game.tick(40);
        assertEquals(1, bursts(game));

        class_1799 boots = game.player.equipment.remove(class_1304.field_6166);
        game.tick(1);
        game.player.equipment.put(class_1304.field_6166, boots);
        game.tick(20);
        assertEquals(2, bursts(game));
    }

    private static long bursts(Game game) {
        // Counts only entries of count 24, leaving out the count-20 particle that H records.
        return game.world.played.stream().filter(p -> p.type() == class_2398.field_11214 && p.count() == 24).count();
    }

    @Test
    void xpIsStoredEveryFortyTicksWhileStorageIsOn() throws Exception {
        Game game = new Game().fullSet();
        // Each piece gets 1 on the 40th tick; with storage off a further 40 ticks add nothing.
        game.tick(39);
        assertEquals(0, xp(game));
        game.tick(1);
        assertEquals(List.of(1, 1, 1, 1), game.player.equipment.values().stream().map(SmartPearlArmorBase::getXpAbsorbed).toList());

        SmartPearlArmorBase.setXpStorageEnabledForPlayer(game.player, false);
        game.tick(40);
        assertEquals(4, xp(game));
    }

    private static int xp(Game game) {
        return game.player.equipment.values().stream().mapToInt(SmartPearlArmorBase::getXpAbsorbed).sum();
    }

    @Test
    void burningInLavaTeleportsToTheNearestSafeSpotOnce() throws Exception {
        Game game = new Game().fullSet();
        // Stone floor at y -1 and roof at y 3 over 9 by 9, with lava at y 0 to 2 in the central 3
        // by 3.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                game.world.blocks.put(new class_2338(x, -1, z), class_2680.STONE);
                game.world.blocks.put(new class_2338(x, 3, z), class_2680.STONE);
                for (int y = 0; y < 3 && Math.abs(x) <= 1 && Math.abs(z) <= 1; y++) {
                    game.world.blocks.put(new class_2338(x, y, z), class_2680.LAVA);
                }
            }
        }
        game.player.x = 0.5;
        game.player.z = 0.5;
        game.player.fireTicks = 100;
        game.tick(1);
        // From (0.5, 0.5) the player is moved to the centre of column x -1, z 0 at y 4, on top of
        // the roof, and the fire is put out.
        assertEquals(List.of(-0.5, 4.0, 0.5), List.of(game.player.x, game.player.y, game.player.z));
        assertEquals(0, game.player.fireTicks);

        game.player.x = 0.5;
        game.player.fireTicks = 100;
        // Set burning again at once, the player is moved only on the 40th tick after the first
        // move.
        game.tick(39);
        assertEquals(0.5, game.player.x);
        game.tick(1);
        assertEquals(-0.5, game.player.x);

        Game flat = new Game().fullSet();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                flat.world.blocks.put(new class_2338(x, -1, z), class_2680.STONE);
            }
        }
        flat.player.fireTicks = 100;
        flat.tick(1);
        // On a bare floor, from x 0 and z 0, the player goes to (-0.5, 0.0, 0.5) and the fire is
        // put out.
        assertEquals(List.of(-0.5, 0.0, 0.5), List.of(flat.player.x, flat.player.y, flat.player.z));
        assertEquals(0, flat.player.fireTicks);
    }

    @Test
    void burningWithNoSafeSpotOrWithoutTheFullSetDoesNothing() throws Exception {
        Game noSpot = new Game().fullSet();
        noSpot.player.fireTicks = 100;
        // With no blocks there is no spot: the player stays and keeps burning.
        noSpot.tick(40);
        assertEquals(0.0, noSpot.player.x);
        assertEquals(100, noSpot.player.fireTicks);

        Game partial = new Game().fullSet();
        partial.player.equipment.remove(class_1304.field_6166);
        partial.world.blocks.put(new class_2338(1, -1, 0), class_2680.STONE);
        partial.world.blocks.put(new class_2338(0, 3, 0), class_2680.STONE);
        partial.player.fireTicks = 100;
        // Without boots nothing happens despite a floor block and roof: no move, no effects, no
        // XP, nothing played.
        partial.tick(40);
        assertEquals(0.0, partial.player.x);
        assertTrue(partial.player.effects.isEmpty());
        assertEquals(0, xp(partial));
        assertTrue(partial.world.played.isEmpty());
    }

    @Test
    void tooltipListsTheStateOfThePiece() throws Exception {
        Game game = new Game().fullSet().tiers(3);
        class_1799 stack = new class_1799(SmartPearlArmorUpgrades.SMART_PEARL_HELMET);
        // A loose helmet at tier 1 shows its state line by line, with 15 levels as the cost at
        // that tier.
        SmartPearlArmorBase.setTier(stack, 1);
        SmartPearlArmorBase.setXpAbsorbed(stack, 12);
        SmartPearlArmorBase.setDamageStored(stack, 2.5f);
        assertEquals(List.of("Tier: Iron", "Damage Absorption: 30%", "XP Stored: 12", "Damage Stored: 2.5", "XP Storage: ON",
                "Damage Storage: ON", "Mending: Always Active", "Upgrade Cost: 15 levels", "", "Wear full set & press G to upgrade"), tooltip(stack));

        class_1799 worn = game.player.method_6118(class_1304.field_6169);
        // Charging the player shows on the worn tier-3 helmet: index 7 is the charge line and
        // index 8 the max-tier line.
        SmartPearlArmorBase.setCharged(game.player, true);
        List<String> lines = tooltip(worn);
        assertEquals("Charged: Next hit consumes stored damage", lines.get(7));
        assertEquals("MAX TIER - Netherite", lines.get(8));
    }

    private static List<String> tooltip(class_1799 stack) {
        List<String> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, new class_1792.class_9635(), new class_10712(), text -> lines.add(text.getString()), new class_1836());
        return lines;
    }

    @Test
    void tierAndEnchantmentLevelsAreClampedAndNeverLowered() {
        // A stack with a null item is enough for the helpers; tier is clamped to 0 to 3, so 7
        // gives 3 and -1 gives 0.
        class_1799 stack = new class_1799(null);
        SmartPearlArmorBase.setTier(stack, 7);
        assertEquals(3, SmartPearlArmorBase.getTier(stack));
        SmartPearlArmorBase.setTier(stack, -1);
        assertEquals(0, SmartPearlArmorBase.getTier(stack));

        // Mending at 300 is stored as 255 and a second add at 2 neither lowers it nor adds an
        // entry; unbreaking at 0 becomes ench_1 at level 1.
        SmartPearlArmorBase.addStoredEnchantment(stack, "minecraft:mending", 300);
        SmartPearlArmorBase.addStoredEnchantment(stack, "minecraft:mending", 2);
        SmartPearlArmorBase.addStoredEnchantment(stack, "minecraft:unbreaking", 0);
        class_2487 stored = storedEnchantments(stack);
        assertEquals((short) 255, stored.method_10562("ench_0").orElseThrow().method_10568("lvl").orElseThrow());
        assertEquals((short) 1, stored.method_10562("ench_1").orElseThrow().method_10568("lvl").orElseThrow());
    }
}
