/*
 * Empty client-to-server packet that asks the server to charge the armor. It has no fields, so it
 * only defines its ID and a codec built from one shared instance.
 */
package welranor;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ChargeDamagePayload() implements class_8710 {
    public static final class_8710.class_9154<ChargeDamagePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(SmartPearlArmorUpgrades.MOD_ID, "charge_damage"));
    public static final class_9139<class_9129, ChargeDamagePayload> CODEC =
            class_9139.method_56431(new ChargeDamagePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
