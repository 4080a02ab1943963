/*
 * Builds one test fixture: a world, a player in it and a client bound to that player, all made by
 * the field initializers before the constructor runs the loader's entrypoints. The chaining
 * methods equip the four pieces and set stored damage or tier on whatever is equipped; tick
 * advances only the world, press feeds a key and ticks the client, and mob adds an entity to the
 * same world.
 */
package welranor;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import welranor.item.SmartPearlArmorBase;

/** One player in a server world with its client, after the loader ran the mod's entrypoints. */
final class Game {
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world);
    final class_310 client = new class_310(player);

    Game() throws Exception {
        Launcher.runEntrypoints();
    }

    Game fullSet() {
        player.equipment.put(class_1304.field_6169, new class_1799(SmartPearlArmorUpgrades.SMART_PEARL_HELMET));
        player.equipment.put(class_1304.field_6174, new class_1799(SmartPearlArmorUpgrades.SMART_PEARL_CHESTPLATE));
        player.equipment.put(class_1304.field_6172, new class_1799(SmartPearlArmorUpgrades.SMART_PEARL_LEGGINGS));
        player.equipment.put(class_1304.field_6166, new class_1799(SmartPearlArmorUpgrades.SMART_PEARL_BOOTS));
        return this;
    }

    /**
     * Acts only on pieces already equipped, so it follows fullSet; 5 in each of four pieces stores
     * 20 in total.
     */
    Game storeInEachPiece(float damage) {
        player.equipment.values().forEach(piece -> SmartPearlArmorBase.setDamageStored(piece, damage));
        return this;
    }

    Game tiers(int tier) {
        player.equipment.values().forEach(piece -> SmartPearlArmorBase.setTier(piece, tier));
        return this;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    void press(int key) {
        class_304.press(key);
        client.tick();
    }

    class_1309 mob(double x, double z) {
        class_1309 mob = new class_1309(world);
        mob.x = x;
        mob.z = z;
        return mob;
    }
}
