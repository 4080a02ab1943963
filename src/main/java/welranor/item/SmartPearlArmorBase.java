/*
 * Stores per-piece upgrade state (tier, absorbed XP, stored damage, a charged flag, storage
 * toggles, a full-set tick counter, a fire-teleport cooldown and a StoredEnchantments list) in
 * each stack's custom data component, and drives full-set behaviour from that state. Getters read
 * the component, or an empty default when the stack has none, and fall back to a default when a
 * key is absent; setters edit that tag and write it back as a new component. Per-player toggles
 * and the charged flag live on the helmet only. The per-tick hook adds mending to each worn piece
 * and, only while ticking the helmet of a full set, applies set-wide effects, particles, a fire
 * escape teleport and periodic XP counting.
 */
package welranor.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_6880;
import net.minecraft.class_747;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import welranor.SmartPearlScreenHandler;

/**
 * Every piece shares this class, so isSmartPearlArmor accepts any subclass, and the four worn
 * slots are always checked as head, chest, legs, feet.
 */
public class SmartPearlArmorBase extends class_1792 {

    /**
     * Each key below names an entry inside the stack's custom data tag; renaming one makes
     * existing stacks read that value as its default.
     */
    public static final String TIER_KEY = "SmartPearlTier";
    public static final String XP_ABSORBED_KEY = "SmartPearlXpAbsorbed";
    public static final String DAMAGE_STORED_KEY = "SmartPearlDmgStored";
    public static final String CHARGED_KEY = "SmartPearlCharged";
    public static final String FULL_SET_TICK_KEY = "SmartPearlFullSetTicks";
    public static final String LAST_FIRE_TELEPORT_TICK_KEY = "SmartPearlLastFireTeleportTick";
    public static final String XP_STORAGE_ENABLED_KEY = "SmartPearlXpStorageEnabled";
    public static final String DAMAGE_STORAGE_ENABLED_KEY = "SmartPearlDamageStorageEnabled";
    /**
     * Indexed by tier 0..MAX_TIER; getTierName clamps out-of-range tiers to the first or last
     * name.
     */
    public static final String[] TIER_NAMES = {"Leather", "Iron", "Diamond", "Netherite"};
    public static final int MAX_TIER = 3;
    /**
     * Indexed by the current tier, so it holds one fewer entry than TIER_NAMES; the tooltip reads
     * it only while tier < MAX_TIER.
     */
    public static final int[] UPGRADE_XP_COST = {5, 15, 30};
    /**
     * Indexed by tier; the tooltip shows rate * 100 cast to int, e.g. tier 1 gives 0.30 * 100 =
     * 30%.
     */
    public static final float[] ABSORPTION_RATES = {0.10f, 0.30f, 0.60f, 1.00f};

    public SmartPearlArmorBase(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * A stack with no tier key, including any non-Smart Pearl stack, reads as tier 0.
     */
    public static int getTier(class_1799 stack) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10550(TIER_KEY).orElse(0);
    }

    /**
     * Clamps to 0..MAX_TIER before storing, e.g. 5 is stored as 3 and -1 as 0.
     */
    public static void setTier(class_1799 stack, int tier) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        // The edited tag only takes effect once it is written back as a new component on the next
        // line.
        tag.method_10569(TIER_KEY, Math.max(0, Math.min(MAX_TIER, tier)));
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    public static int getXpAbsorbed(class_1799 stack) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10550(XP_ABSORBED_KEY).orElse(0);
    }

    /**
     * Negative totals are stored as 0; there is no upper bound.
     */
    public static void setXpAbsorbed(class_1799 stack, int xp) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        tag.method_10569(XP_ABSORBED_KEY, Math.max(0, xp));
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    /**
     * An absent key counts as enabled, so new stacks start with XP storage on.
     */
    public static boolean isXpStorageEnabled(class_1799 stack) {
        return getBooleanData(stack, XP_STORAGE_ENABLED_KEY, true);
    }

    public static void setXpStorageEnabled(class_1799 stack, boolean enabled) {
        setBooleanData(stack, XP_STORAGE_ENABLED_KEY, enabled);
    }

    public static boolean isDamageStorageEnabled(class_1799 stack) {
        return getBooleanData(stack, DAMAGE_STORAGE_ENABLED_KEY, true);
    }

    public static void setDamageStorageEnabled(class_1799 stack, boolean enabled) {
        setBooleanData(stack, DAMAGE_STORAGE_ENABLED_KEY, enabled);
    }

    /**
     * The helmet holds the toggle for the whole set; without a Smart Pearl helmet storage is
     * reported as enabled.
     */
    public static boolean isXpStorageEnabledForPlayer(class_1657 player) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        if (!isSmartPearlArmor(helmet)) return true;
        return isXpStorageEnabled(helmet);
    }

    public static boolean isDamageStorageEnabledForPlayer(class_1657 player) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        if (!isSmartPearlArmor(helmet)) return true;
        return isDamageStorageEnabled(helmet);
    }

    /**
     * Does nothing when the helmet is not Smart Pearl armor, so the toggle is never stored on
     * other pieces.
     */
    public static void setXpStorageEnabledForPlayer(class_1657 player, boolean enabled) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        if (!isSmartPearlArmor(helmet)) return;
        setXpStorageEnabled(helmet, enabled);
    }

    public static void setDamageStorageEnabledForPlayer(class_1657 player, boolean enabled) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        if (!isSmartPearlArmor(helmet)) return;
        setDamageStorageEnabled(helmet, enabled);
    }

    public static float getDamageStored(class_1799 stack) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10583(DAMAGE_STORED_KEY).orElse(0.0f);
    }

    /**
     * Adds to the current value (0 when absent); unlike setDamageStored, no lower bound is applied
     * to the sum.
     */
    public static void addDamageStored(class_1799 stack, float amount) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        float current = tag.method_10583(DAMAGE_STORED_KEY).orElse(0.0f);
        tag.method_10548(DAMAGE_STORED_KEY, current + amount);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    /**
     * Sums only Smart Pearl pieces, e.g. helmet 2.5 and boots 1.0 with other slots empty gives
     * 3.5.
     */
    public static float getTotalDamageStored(class_1657 player) {
        float total = 0.0f;
        class_1304[] slots = { class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166 };
        for (class_1304 slot : slots) {
            class_1799 piece = player.method_6118(slot);
            if (isSmartPearlArmor(piece)) {
                total += getDamageStored(piece);
            }
        }
        return total;
    }

    /**
     * Resets each Smart Pearl piece to 0 through setDamageStored; other slots are left untouched.
     */
    public static void clearAllDamageStored(class_1657 player) {
        class_1304[] slots = { class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166 };
        for (class_1304 slot : slots) {
            class_1799 piece = player.method_6118(slot);
            if (isSmartPearlArmor(piece)) {
                setDamageStored(piece, 0.0f);
            }
        }
    }

    public static void setDamageStored(class_1799 stack, float value) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        tag.method_10548(DAMAGE_STORED_KEY, Math.max(0.0f, value));
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    /**
     * Reads the flag from the helmet only; false when the helmet is not Smart Pearl armor or the
     * flag is absent.
     */
    public static boolean isCharged(class_1657 player) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        if (!isSmartPearlArmor(helmet)) return false;
        class_9279 comp = helmet.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10577(CHARGED_KEY).orElse(false);
    }

    public static void setCharged(class_1657 player, boolean charged) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        if (!isSmartPearlArmor(helmet)) return;
        class_9279 comp = helmet.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        tag.method_10556(CHARGED_KEY, charged);
        helmet.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    /**
     * Per-stack read of the same flag, used by the tooltip so each piece reports its own value.
     */
    private static boolean isChargedFlag(class_1799 stack) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10577(CHARGED_KEY).orElse(false);
    }

    /**
     * The private helpers below share one pattern: read the tag, return the fallback when the key
     * is absent, and for setters write the whole tag back.
     */
    private static int getIntData(class_1799 stack, String key, int fallback) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10550(key).orElse(fallback);
    }

    private static void setIntData(class_1799 stack, String key, int value) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        tag.method_10569(key, value);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    private static long getLongData(class_1799 stack, String key, long fallback) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10537(key).orElse(fallback);
    }

    private static void setLongData(class_1799 stack, String key, long value) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        tag.method_10544(key, value);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    private static boolean getBooleanData(class_1799 stack, String key, boolean fallback) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10577(key).orElse(fallback);
    }

    private static void setBooleanData(class_1799 stack, String key, boolean value) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        tag.method_10556(key, value);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    /**
     * Any subclass counts; a stack whose item is not a SmartPearlArmorBase, such as an empty slot,
     * returns false.
     */
    public static boolean isSmartPearlArmor(class_1799 stack) {
        return stack.method_7909() instanceof SmartPearlArmorBase;
    }

    /**
     * True when the StoredEnchantments compound exists and has at least one key, whatever the
     * entries hold.
     */
    public static boolean hasAnyStoredEnchants(class_1799 stack) {
        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 root = comp.method_57461();
        class_2487 enchantTag = root.method_10562("StoredEnchantments").orElse(new class_2487());
        return !enchantTag.method_10541().isEmpty();
    }

    /**
     * Blank or null ids are ignored; the level is clamped to 1..255, e.g. 0 becomes 1 and 300
     * becomes 255.
     */
    public static void addStoredEnchantment(class_1799 stack, String enchantmentId, int level) {
        if (enchantmentId == null || enchantmentId.isBlank()) return;
        int safeLevel = Math.max(1, Math.min(255, level));

        class_9279 comp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 root = comp.method_57461();
        class_2487 enchantTag = root.method_10562("StoredEnchantments").orElse(new class_2487());

        // Existing entry for this enchantment: keep the higher level
        for (String key : enchantTag.method_10541()) {
            // Entries are matched by their "id" string, not by their key; an entry missing "id"
            // reads as "" and never matches.
            String id = enchantTag.method_10562(key).map(c -> c.method_10558("id").orElse("")).orElse("");
            if (enchantmentId.equals(id)) {
                // A missing "lvl" reads as 1, so re-adding at level 3 over a level-less entry
                // stores 3.
                int existing = enchantTag.method_10562(key).map(c -> c.method_10568("lvl").orElse((short) 1)).orElse((short) 1);
                enchantTag.method_10562(key).ifPresent(c -> c.method_10575("lvl", (short) Math.max(existing, safeLevel)));
                root.method_10566("StoredEnchantments", enchantTag);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(root));
                return;
            }
        }

        // New keys are "ench_" plus the current entry count, e.g. with two entries the next key is
        // "ench_2".
        int index = enchantTag.method_10541().size();
        class_2487 entry = new class_2487();
        entry.method_10582("id", enchantmentId);
        entry.method_10575("lvl", (short) safeLevel);
        enchantTag.method_10566("ench_" + index, entry);

        root.method_10566("StoredEnchantments", enchantTag);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(root));
    }

    /**
     * True only when all four armor slots hold Smart Pearl pieces, regardless of their tiers.
     */
    public static boolean isWearingFullSet(class_1657 player) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        class_1799 chest = player.method_6118(class_1304.field_6174);
        class_1799 legs = player.method_6118(class_1304.field_6172);
        class_1799 feet = player.method_6118(class_1304.field_6166);

        return isSmartPearlArmor(helmet) && isSmartPearlArmor(chest)
                && isSmartPearlArmor(legs) && isSmartPearlArmor(feet);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Guards against the held stack not being this item type; such a use ends here without
        // opening anything.
        if (!(stack.method_7909() instanceof SmartPearlArmorBase)) {
            return class_1269.field_5811;
        }

        // On the client side the use is reported as handled without opening a menu; the server
        // opens it below.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        // The menu factory builds a SmartPearlScreenHandler for the given container id, inventory
        // and player, titled "Smart Pearl Upgrades".
        user.method_17355(new class_747(
                (containerId, inventory, player) -> new SmartPearlScreenHandler(containerId, inventory, player),
                class_2561.method_43470("Smart Pearl Upgrades")));

        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * Starts at MAX_TIER and lowers it by each slot's tier, e.g. tiers 3, 2, 3, 1 give 1; a slot
     * with no tier key counts as 0.
     */
    public static int getMinTier(class_1657 player) {
        int min = MAX_TIER;
        min = Math.min(min, getTier(player.method_6118(class_1304.field_6169)));
        min = Math.min(min, getTier(player.method_6118(class_1304.field_6174)));
        min = Math.min(min, getTier(player.method_6118(class_1304.field_6172)));
        min = Math.min(min, getTier(player.method_6118(class_1304.field_6166)));
        return min;
    }

    /**
     * Clamps the tier to 0..MAX_TIER before indexing, so out-of-range input never throws.
     */
    public static float getAbsorptionRate(int tier) {
        if (tier < 0) tier = 0;
        if (tier > MAX_TIER) tier = MAX_TIER;
        return ABSORPTION_RATES[tier];
    }

    public static String getTierName(int tier) {
        if (tier < 0) tier = 0;
        if (tier >= TIER_NAMES.length) tier = TIER_NAMES.length - 1;
        return TIER_NAMES[tier];
    }

    /**
     * Runs for every worn piece each tick, so per-set work below is filtered to a single piece.
     */
    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        if (!(entity instanceof class_1657 player)) return;

        // When the set is broken, only the stack ticked in the head slot resets its full-set
        // counter, so the next full set replays the particle burst.
        if (!isWearingFullSet(player)) {
            if (slot == class_1304.field_6169) {
                setIntData(stack, FULL_SET_TICK_KEY, 0);
            }
            return;
        }

        // Runs for every piece of a full set, before the helmet filter, so each piece keeps
        // mending on its own tick.
        ensureBaseMending(stack, world);

        // Set-wide effects are handled only once per tick, from the helmet
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        // Reference comparison: only the exact stack in the head slot continues, so effects and
        // counters run once per tick.
        if (stack != helmet) {
            return;
        }

        ensureMendingAllPieces(player, world);

        int minTier = getMinTier(player);
        // A 40-tick effect reapplied every tick, so it never runs out while the full set is worn;
        // the amplifier is min(minTier, 2), e.g. tier 3 gives 2.
        player.method_6092(new class_1293(class_1294.field_5907, 40, Math.min(minTier, 2), false, false, true));

        // Extra effects unlock by the lowest tier: one at minTier 2 and above, another only at
        // MAX_TIER.
        if (minTier >= 2) {
            player.method_6092(new class_1293(class_1294.field_5924, 40, 0, false, false, true));
        }
        if (minTier >= MAX_TIER) {
            player.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, false, true));
        }

        // Counts up to 20 helmet ticks and then stops writing; the particle burst fires exactly
        // once, on the step from 19 to 20.
        int fullSetTicks = getIntData(helmet, FULL_SET_TICK_KEY, 0);
        if (fullSetTicks < 20) {
            fullSetTicks++;
            setIntData(helmet, FULL_SET_TICK_KEY, fullSetTicks);
            if (fullSetTicks == 20) {
                spawnFullSetParticles(world, player);
            }
        }

        if (player.method_5809() || player.method_5771()) {
            spawnFireParticles(world, player);
            // The -100 default makes the first check pass, e.g. at world time 0 the gap is 100 >=
            // 40; afterwards teleports are at least 40 ticks apart.
            long lastTeleport = getLongData(helmet, LAST_FIRE_TELEPORT_TICK_KEY, -100L);
            if (world.method_8510() - lastTeleport >= 40L) {
                // Searches around the player's block position; when no spot is found the cooldown
                // is not stamped, so the search repeats next tick.
                class_2338 safePos = findSafeTeleportPos(world, player.method_24515());
                if (safePos != null) {
                    // Adds 0.5 to x and z to land in the block's centre rather than on its corner.
                    player.method_6082(safePos.method_10263() + 0.5, safePos.method_10264(), safePos.method_10260() + 0.5, false);
                    player.method_5646();
                    setLongData(helmet, LAST_FIRE_TELEPORT_TICK_KEY, world.method_8510());
                    spawnTeleportParticles(world, safePos);
                }
            }
        }

        // Gated by the helmet toggle and by world time being a multiple of 40, so each Smart Pearl
        // piece gains 1 XP every 40 ticks.
        if (isXpStorageEnabledForPlayer(player) && world.method_8510() % 40L == 0L) {
            class_1304[] armorSlots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
            for (class_1304 armorSlot : armorSlots) {
                class_1799 piece = player.method_6118(armorSlot);
                if (isSmartPearlArmor(piece)) {
                    int current = getXpAbsorbed(piece);
                    setXpAbsorbed(piece, current + 1);
                }
            }
        }
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        int tier = getTier(stack);
        int xp = getXpAbsorbed(stack);
        float dmg = getDamageStored(stack);
        float absRate = getAbsorptionRate(tier) * 100.0f;

        textConsumer.accept(class_2561.method_43470("Tier: " + getTierName(tier)).method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43470("Damage Absorption: " + (int) absRate + "%").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43470("XP Stored: " + xp).method_27692(class_124.field_1076));
        textConsumer.accept(class_2561.method_43470("Damage Stored: " + String.format("%.1f", dmg)).method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43470("XP Storage: " + (isXpStorageEnabled(stack) ? "ON" : "OFF")).method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Damage Storage: " + (isDamageStorageEnabled(stack) ? "ON" : "OFF")).method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Mending: Always Active").method_27692(class_124.field_1078));

        if (isChargedFlag(stack)) {
            textConsumer.accept(class_2561.method_43470("Charged: Next hit consumes stored damage").method_27692(class_124.field_1061));
        }

        // Shows the cost for the next upgrade from the current tier, e.g. tier 0 shows 5 levels;
        // tier MAX_TIER shows the max line instead.
        if (tier < MAX_TIER) {
            textConsumer.accept(class_2561.method_43470("Upgrade Cost: " + UPGRADE_XP_COST[tier] + " levels").method_27692(class_124.field_1060));
        } else {
            textConsumer.accept(class_2561.method_43470("MAX TIER - Netherite").method_27695(class_124.field_1065, class_124.field_1067));
        }

        // Blank line separating the stats from the usage hint.
        textConsumer.accept(class_2561.method_43473());
        textConsumer.accept(class_2561.method_43470("Wear full set & press G to upgrade").method_27692(class_124.field_1080));
    }

    /**
     * Burst shown once when the full-set counter reaches 20, centred at half the player's height.
     */
    private static void spawnFullSetParticles(class_3218 world, class_1657 player) {
        double x = player.method_23317();
        double y = player.method_23323(0.5);
        double z = player.method_23321();

        world.method_65096(class_2398.field_11214, x, y, z, 24, 0.6, 0.8, 0.6, 0.05);
        // Second burst using a colour value and scale 1.0, over the same spread as the first.
        world.method_65096(new class_2390(13120016, 1.0f), x, y, z, 18, 0.6, 0.8, 0.6, 0.01);
    }

    private static void spawnFireParticles(class_3218 world, class_1657 player) {
        double x = player.method_23317();
        double y = player.method_23323(0.5);
        double z = player.method_23321();
        // Smaller burst than the full-set one, sent on every helmet tick while the fire condition
        // holds.
        world.method_65096(class_2398.field_11214, x, y, z, 10, 0.35, 0.5, 0.35, 0.02);
    }

    /**
     * Centred on the target block, 0.8 above its base.
     */
    private static void spawnTeleportParticles(class_3218 world, class_2338 pos) {
        world.method_65096(class_2398.field_11214,
                pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5,
                30, 0.6, 0.6, 0.6, 0.08);
    }

    /**
     * Looks up mending in the world's enchantment registry and adds level 1 only when the stack
     * lacks it; the builder starts from the current enchantments, so existing ones are kept.
     */
    private static void ensureBaseMending(class_1799 stack, class_3218 world) {
        class_9304 current = stack.method_58695(class_9334.field_49633, class_9304.field_49385);
        class_2378<class_1887> lookup = world.method_30349().method_30530(class_7924.field_41265);
        class_6880.class_6883<class_1887> mendingEntry = lookup.method_46747(class_1893.field_9101);

        int currentLevel = current.method_57536(mendingEntry);
        if (currentLevel < 1) {
            class_9304.class_9305 builder = new class_9304.class_9305(current);
            builder.method_57547(mendingEntry, 1);
            class_1890.method_57530(stack, builder.method_57549());
        }

        // Also recorded in StoredEnchantments, where the keep-the-higher-level rule stops
        // duplicates when this runs every tick.
        addStoredEnchantment(stack, "minecraft:mending", 1);
    }

    /**
     * Called from the helmet's tick, so the other pieces get mending even before their own tick
     * runs.
     */
    private static void ensureMendingAllPieces(class_1657 player, class_3218 world) {
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        for (class_1304 slot : slots) {
            class_1799 piece = player.method_6118(slot);
            if (isSmartPearlArmor(piece)) {
                ensureBaseMending(piece, world);
            }
        }
    }

    // Searches outward ring by ring; the first ring with any safe spot wins, preferring spots near water
    private static class_2338 findSafeTeleportPos(class_3218 world, class_2338 origin) {
        // Rings go out to 24 blocks; the vertical range is at most 8 blocks below and above the
        // origin.
        int maxRadius = 24;
        // The floor stays at least one block above the world's bottom; the ceiling is capped by
        // the heightmap top at the origin column, not at each searched column.
        int minY = Math.max(world.method_31607() + 1, origin.method_10264() - 8);
        int topY = world.method_8624(class_2902.class_2903.field_13202, origin.method_10263(), origin.method_10260());
        int maxY = Math.min(topY, origin.method_10264() + 8);

        class_2338 best = null;
        double bestScore = Double.MAX_VALUE;

        for (int r = 1; r <= maxRadius; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Keeps only cells on the ring's edge, e.g. r = 1 visits the 8 cells around
                    // the origin, never the origin itself.
                    if (Math.abs(dx) != r && Math.abs(dz) != r) continue;

                    int x = origin.method_10263() + dx;
                    int z = origin.method_10260() + dz;

                    for (int y = minY; y <= maxY; y++) {
                        class_2338 pos = new class_2338(x, y, z);
                        if (!isSafeStandSpot(world, pos)) continue;

                        boolean hasWater = world.method_8316(pos).method_15767(class_3486.field_15517)
                                || world.method_8316(pos.method_10074()).method_15767(class_3486.field_15517);
                        // Squared distance minus 256 when water is present, so a water spot at
                        // squared distance 9 scores -247 and beats a dry spot at 1.
                        double score = origin.method_10262(pos) - (hasWater ? 256.0 : 0.0);

                        if (score < bestScore) {
                            bestScore = score;
                            best = pos;
                        }
                    }
                }
            }

            // The search stops after the first ring holding any safe spot; outer rings are never
            // scored against it, and null is returned when no ring has one.
            if (best != null) {
                break;
            }
        }

        return best;
    }

    /**
     * A spot needs air at the position and above it, no lava at either, and a non-air block below
     * to stand on.
     */
    private static boolean isSafeStandSpot(class_3218 world, class_2338 pos) {
        if (!world.method_8320(pos).method_26215()) return false;
        if (!world.method_8320(pos.method_10084()).method_26215()) return false;
        if (world.method_8320(pos).method_26227().method_15767(class_3486.field_15518)) return false;
        if (world.method_8320(pos.method_10084()).method_26227().method_15767(class_3486.field_15518)) return false;
        if (world.method_8320(pos.method_10074()).method_26215()) return false;
        return true;
    }
}
