/*
 * Empty client-to-server packet that asks the server to open the upgrade menu. The record has no
 * fields to encode, so its codec is built from one shared instance.
 */
package welranor;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenGuiPayload() implements class_8710 {
    public static final class_8710.class_9154<OpenGuiPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(SmartPearlArmorUpgrades.MOD_ID, "open_gui"));
    public static final class_9139<class_9129, OpenGuiPayload> CODEC =
            class_9139.method_56431(new OpenGuiPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
