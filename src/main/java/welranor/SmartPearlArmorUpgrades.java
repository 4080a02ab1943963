/*
 * Registers the mod's content at startup and handles the three key-press packets on the server.
 * onInitialize builds the armor material first, then the upgrade screen handler type, then the
 * packet types with their receivers, and last the four armor items and their creative tab entries.
 * Each receiver queues its work on the server and drops the request unless the sender wears a full
 * set. Receivers read and change stored damage and the charged flag only through
 * SmartPearlArmorBase: charge just sets the flag, while release empties the store and turns it
 * into a blast.
 */
package welranor;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_747;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import welranor.item.SmartPearlArmorBase;
import welranor.item.SmartPearlArmorUpgradesBootsItem;
import welranor.item.SmartPearlArmorUpgradesChestplateItem;
import welranor.item.SmartPearlArmorUpgradesHelmetItem;
import welranor.item.SmartPearlArmorUpgradesLeggingsItem;

public class SmartPearlArmorUpgrades implements ModInitializer {
	/**
	 * Namespace for every identifier the mod registers, and the logger name. The client's
	 * translation key strings repeat this text literally, so a change here must be copied there.
	 */
	public static final String MOD_ID = "smart-pearl-armor-upgrades-n6wub5ed";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The four armor item fields stay null until onInitialize registers them. The item group
     * callback reads them, so it works only after that point.
     */
    public static class_1792 SMART_PEARL_HELMET;
    public static class_1792 SMART_PEARL_CHESTPLATE;
    public static class_1792 SMART_PEARL_LEGGINGS;
    public static class_1792 SMART_PEARL_BOOTS;

    /**
     * The client initializer reads this to bind SmartPearlScreen, so it must be assigned before
     * client setup runs.
     */
    public static class_3917<SmartPearlScreenHandler> SCREEN_HANDLER_TYPE;

	@Override
	public void onInitialize() {
        LOGGER.info("Initializing Smart Pearl Armor Upgrades!");

        // Runs before the items are built, because the material field is null until init sets it.
        ModArmorMaterials.init();

        // The type's factory is the SmartPearlScreenHandler constructor, and it is registered
        // under the id smart_pearl_upgrade in the mod namespace.
        SCREEN_HANDLER_TYPE = class_2378.method_10230(
                class_7923.field_41187,
                class_2960.method_60655(MOD_ID, "smart_pearl_upgrade"),
                new class_3917<>(SmartPearlScreenHandler::new, class_7701.field_40182)
        );

        // The codecs are registered ahead of the receivers below, so each receiver's ID already
        // has a codec.
        PayloadTypeRegistry.playC2S().register(OpenGuiPayload.ID, OpenGuiPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ChargeDamagePayload.ID, ChargeDamagePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ReleaseDamagePayload.ID, ReleaseDamagePayload.CODEC);

        // The client checks for a full set before it sends, but the server checks again, so a
        // packet from a player without the full set opens nothing.
        ServerPlayNetworking.registerGlobalReceiver(OpenGuiPayload.ID, (payload, context) ->
                context.server().execute(() -> {
                    class_3222 player = context.player();
                    if (player == null) {
                        return;
                    }
                    if (!SmartPearlArmorBase.isWearingFullSet(player)) {
                        return;
                    }
                    // The factory builds a SmartPearlScreenHandler from the sync id, inventory and
                    // player it is given, with a fixed literal title.
                    player.method_17355(new class_747(
                            (syncId, inv, playerEntity) -> new SmartPearlScreenHandler(syncId, inv, playerEntity),
                            class_2561.method_43470("Smart Pearl Upgrades")
                    ));
                })
        );

        // Charging does not consume stored damage. Charging again just sets the flag again and
        // replays the sound and particles.
        ServerPlayNetworking.registerGlobalReceiver(ChargeDamagePayload.ID, (payload, context) ->
                context.server().execute(() -> {
                    class_1657 player = context.player();
                    if (player == null) {
                        return;
                    }
                    if (!SmartPearlArmorBase.isWearingFullSet(player)) {
                        return;
                    }
                    // With nothing stored, the request is refused and the charged flag keeps its
                    // old value.
                    if (SmartPearlArmorBase.getTotalDamageStored(player) <= 0.0f) {
                        return;
                    }

                    // The flag is set before the world check, so the state changes even when the
                    // sound and particles below are skipped.
                    SmartPearlArmorBase.setCharged(player, true);
                    if (player.method_37908() instanceof class_3218 world) {
                        world.method_43128(
                                null,
                                player.method_23317(),
                                player.method_23318(),
                                player.method_23321(),
                                class_3417.field_14891,
                                class_3419.field_15248,
                                0.6f,
                                1.6f
                        );
                        // Spawns 20 particles half a block above the player's feet, spread 0.4,
                        // 0.6 and 0.4 on the three axes, at speed 0.04.
                        world.method_65096(
                                class_2398.field_11214,
                                player.method_23317(),
                                player.method_23323(0.5),
                                player.method_23321(),
                                20,
                                0.4,
                                0.6,
                                0.4,
                                0.04
                        );
                    }
                })
        );

        // Release never reads the charged flag, so it fires whether or not charge was used first.
        ServerPlayNetworking.registerGlobalReceiver(ReleaseDamagePayload.ID, (payload, context) ->
                context.server().execute(() -> {
                    class_1657 player = context.player();
                    if (player == null) {
                        return;
                    }
                    if (!SmartPearlArmorBase.isWearingFullSet(player)) {
                        return;
                    }

                    // The total is captured here because the clear below zeroes it, and the blast
                    // still needs the value.
                    float stored = SmartPearlArmorBase.getTotalDamageStored(player);
                    if (stored <= 0.0f) {
                        return;
                    }

                    // Stored damage is cleared and the charge removed before the world check, so
                    // the store is used up even if no blast happens.
                    SmartPearlArmorBase.clearAllDamageStored(player);
                    SmartPearlArmorBase.setCharged(player, false);

                    if (player.method_37908() instanceof class_3218 world) {
                        // Example: stored 10 gives radius 3.5 and damage 8. Stored 4 gives 1.4,
                        // which is raised to the minimum radius of 2, with damage 3.2.
                        float radius = Math.max(2.0f, stored * 0.35f);
                        float damage = stored * 0.8f;
                        class_243 center = player.method_19538();
                        // A cube with half-size radius, used only to find nearby entities. The
                        // real range test below uses horizontal distance, so the hit area is an
                        // upright cylinder cut off at radius above and below the player.
                        class_238 box = new class_238(
                                center.field_1352 - radius,
                                center.field_1351 - radius,
                                center.field_1350 - radius,
                                center.field_1352 + radius,
                                center.field_1351 + radius,
                                center.field_1350 + radius
                        );

                        // The caster and dead entities are left out. All other living entities in
                        // the box are candidates, with no team or owner filter.
                        List<class_1309> targets = world.method_8390(
                                class_1309.class,
                                box,
                                entity -> entity.method_5805() && entity != player
                        );

                        for (class_1309 target : targets) {
                            double dx = target.method_23317() - center.field_1352;
                            double dz = target.method_23321() - center.field_1350;
                            double dist = Math.sqrt(dx * dx + dz * dz);
                            // Entities in the box corners lie beyond the radius and are skipped. A
                            // target within 0.01 horizontally, for example directly above the
                            // player, takes no damage or knockback.
                            if (dist > radius || dist < 0.01) {
                                continue;
                            }
                            // Falloff is linear. With radius 3.5 and dist 1.75, scale is 0.5, so
                            // stored 10 deals 8 × 0.5 = 4 damage and knockback strength is 1.0.
                            float scale = (float) (1.0 - (dist / radius));
                            target.method_64397(
                                    world,
                                    player.method_48923().method_48802(player),
                                    damage * scale
                            );
                            // Knockback strength runs from 0.6 at the edge up to 1.4 at the
                            // centre, pushing along the offset from the player. method_6005 takes
                            // the direction the hit came from, so the offset is negated.
                            target.method_6005(0.6 + scale * 0.8, -dx, -dz);
                        }

                        // The blast sound plays at the player at volume 0.9 and pitch 1.1.
                        world.method_60511(
                                null,
                                player.method_23317(),
                                player.method_23318(),
                                player.method_23321(),
                                class_3417.field_15152,
                                class_3419.field_15248,
                                0.9f,
                                1.1f
                        );
                        // A single particle with no spread or speed, placed at the centre of the
                        // blast.
                        world.method_65096(
                                class_2398.field_11236,
                                player.method_23317(),
                                player.method_23323(0.5),
                                player.method_23321(),
                                1,
                                0.0,
                                0.0,
                                0.0,
                                0.0
                        );
                        // The particle count grows with the radius: radius 3.5 gives (int)(20 +
                        // 21) = 41 particles, spread 1.225 horizontally.
                        world.method_65096(
                                class_2398.field_11214,
                                player.method_23317(),
                                player.method_23323(0.5),
                                player.method_23321(),
                                (int) (20 + radius * 6),
                                radius * 0.35,
                                0.6,
                                radius * 0.35,
                                0.05
                        );
                    }
                })
        );

        // The same key goes into the item settings and into registerItem, so the item and its
        // registry entry share one id. The other three pieces repeat this pattern.
        class_2960 welranor_helmet = class_2960.method_60655(MOD_ID, "welranor_helmet");
        class_5321<class_1792> welranor_helmetKey = class_5321.method_29179(class_7924.field_41197, welranor_helmet);
        SMART_PEARL_HELMET = registerItem(
                welranor_helmetKey,
                settings -> new SmartPearlArmorUpgradesHelmetItem(settings),
                new class_1792.class_1793().method_63686(welranor_helmetKey)
        );
        class_2960 welranor_chestplate = class_2960.method_60655(MOD_ID, "welranor_chestplate");
        class_5321<class_1792> welranor_chestplateKey = class_5321.method_29179(class_7924.field_41197, welranor_chestplate);
        SMART_PEARL_CHESTPLATE = registerItem(
                welranor_chestplateKey,
                settings -> new SmartPearlArmorUpgradesChestplateItem(settings),
                new class_1792.class_1793().method_63686(welranor_chestplateKey)
        );
        class_2960 welranor_leggings = class_2960.method_60655(MOD_ID, "welranor_leggings");
        class_5321<class_1792> welranor_leggingsKey = class_5321.method_29179(class_7924.field_41197, welranor_leggings);
        SMART_PEARL_LEGGINGS = registerItem(
                welranor_leggingsKey,
                settings -> new SmartPearlArmorUpgradesLeggingsItem(settings),
                new class_1792.class_1793().method_63686(welranor_leggingsKey)
        );
        class_2960 welranor_boots = class_2960.method_60655(MOD_ID, "welranor_boots");
        class_5321<class_1792> welranor_bootsKey = class_5321.method_29179(class_7924.field_41197, welranor_boots);
        SMART_PEARL_BOOTS = registerItem(
                welranor_bootsKey,
                settings -> new SmartPearlArmorUpgradesBootsItem(settings),
                new class_1792.class_1793().method_63686(welranor_bootsKey)
        );

        // Entries are appended in call order, so the tab lists helmet, chestplate, leggings, then
        // boots.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(SMART_PEARL_HELMET);
            entries.method_45421(SMART_PEARL_CHESTPLATE);
            entries.method_45421(SMART_PEARL_LEGGINGS);
            entries.method_45421(SMART_PEARL_BOOTS);
        });
	}

    /**
     * Builds the item from the settings through the factory, registers it under key in the item
     * registry, and returns it typed as the concrete class.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings
    ) {
        T item = factory.apply(settings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
