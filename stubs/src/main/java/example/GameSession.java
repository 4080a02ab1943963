// The example: one short session in which this class plays the game's part. It knows the mod only
// as the game does: through fabric.mod.json (run by the loader stand-in, under the Mixin agent),
// the item registry, the registered key bindings, the screen the server opens, and the tooltips.
package example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_10712;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class GameSession {
    private static final String MOD_ID = "smart-pearl-armor-upgrades-n6wub5ed";
    private static final class_3218 world = new class_3218();
    private static final class_3222 player = new class_3222(world);
    private static final class_310 client = new class_310(player);
    private static final class_1309 zombie = new class_1309(world);
    private static final class_1309 skeleton = new class_1309(world);

    public static void main(String[] args) throws Exception {
        Launcher.runEntrypoints();
        // A stone floor, and a lava pool under a stone roof at x 4 to 6.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.blocks.put(new class_2338(x, -1, z), class_2680.STONE);
                for (int y = 0; y < 3 && x >= 4 && x <= 6 && Math.abs(z) <= 1; y++) {
                    world.blocks.put(new class_2338(x, y, z), class_2680.LAVA);
                }
                if (x >= 2) {
                    world.blocks.put(new class_2338(x, 3, z), class_2680.STONE);
                }
            }
        }
        String[] pieces = {"welranor_helmet", "welranor_chestplate", "welranor_leggings", "welranor_boots"};
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        for (int i = 0; i < pieces.length; i++) {
            class_1792 item = class_7923.field_41178.get(class_2960.method_60655(MOD_ID, pieces[i]));
            player.equipment.put(slots[i], new class_1799(item));
        }
        zombie.x = 1;
        skeleton.z = -1.5;

        hit(6);
        show("A zombie hits the player for 6");

        press("open_gui");
        client.tick();
        File png = new File(args.length > 0 ? args[0] : "upgrade-screen.png");
        ImageIO.write(client.render().image, "png", png);
        show("G opens the upgrade screen, saved to " + png.getAbsolutePath());

        player.field_7520 = 6;
        client.tick();
        client.screen.buttons.get(0).click();
        client.screen.buttons.get(1).click();
        client.tick();
        System.out.println("XP storage button: " + client.screen.buttons.get(1).message);
        client.screen.buttons.get(1).click();
        client.tick();
        show("Upgrade clicked at level 6; XP storage toggled off and on: " + client.screen.buttons.get(1).message);

        tick(40);
        show("40 ticks later the set has stored XP");
        client.screen.buttons.get(2).click();
        show("Empty XP gives " + player.experiencePoints + " points back");

        press("charge_damage");
        player.method_7324(zombie);
        show("H charges, then the player hits the zombie");

        hit(5);
        tick(10);
        hit(5);
        press("charge_damage");
        press("release_damage");
        show("Two more hits of 5 half a second apart, then H and B release the blast");

        player.x = 5.5;
        player.z = 0.5;
        player.fireTicks = 100;
        tick(1);
        show("The player falls into the lava under the roof");
    }

    private static void hit(float amount) {
        player.method_64397(world, new class_1282("mob", zombie), amount);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    private static void press(String key) {
        for (class_304 binding : KeyBindingHelper.REGISTERED) {
            if (binding.translationKey.equals("key." + MOD_ID + "." + key)) {
                class_304.press(binding.code);
            }
        }
        client.tick();
    }

    private static void show(String step) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        List<String> tooltip = new ArrayList<>();
        helmet.method_7909().method_67187(helmet, new class_1792.class_9635(), new class_10712(), text -> tooltip.add(text.getString()), new class_1836());
        List<String> effects = new ArrayList<>();
        player.effects.values().forEach(effect -> effects.add(effect.effect() + " " + effect.amplifier()));
        System.out.printf("%n== %s%nhelmet: %s%nhealth %.1f, level %d, effects %s, position (%.1f, %.1f, %.1f), on fire %b%n"
                        + "zombie health %.1f, skeleton health %.1f%n",
                step, String.join(" | ", tooltip), player.health, player.field_7520, effects,
                player.x, player.y, player.z, player.method_5809(), zombie.health, skeleton.health);
    }
}
