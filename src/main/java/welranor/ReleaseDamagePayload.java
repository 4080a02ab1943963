/*
 * Empty client-to-server packet that asks the server to spend stored damage in an area blast. With
 * no fields, it defines only its ID in the mod namespace and a codec built from one instance.
 */
package welranor;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ReleaseDamagePayload() implements class_8710 {
    public static final class_8710.class_9154<ReleaseDamagePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(SmartPearlArmorUpgrades.MOD_ID, "release_damage"));
    public static final class_9139<class_9129, ReleaseDamagePayload> CODEC =
            class_9139.method_56431(new ReleaseDamagePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
