// Stand-in for the host (Minecraft 1.21.5): FluidState.
package net.minecraft;

public record class_3610(class_6862<?> tag) {
    public static final class_3610 EMPTY = new class_3610(null);

    public boolean method_15767(class_6862<?> tag) {
        // Only the one tag given at construction matches.
        return tag.equals(this.tag);
    }
}
