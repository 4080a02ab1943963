// Stand-in for the host (Minecraft 1.21.5): BlockState, with the few blocks the host places.
package net.minecraft;

public record class_2680(String name, class_3610 fluid) {
    public static final class_2680 AIR = new class_2680("air", class_3610.EMPTY);
    public static final class_2680 STONE = new class_2680("stone", class_3610.EMPTY);
    public static final class_2680 WATER = new class_2680("water", new class_3610(class_3486.field_15517));
    public static final class_2680 LAVA = new class_2680("lava", new class_3610(class_3486.field_15518));

    /**
     * Only the AIR constant counts; the real check also accepts cave and void air.
     */
    public boolean method_26215() {
        return this == AIR;
    }

    public class_3610 method_26227() {
        return fluid;
    }
}
