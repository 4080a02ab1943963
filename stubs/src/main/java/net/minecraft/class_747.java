// Stand-in for the host (Minecraft 1.21.5): SimpleNamedScreenHandlerFactory.
package net.minecraft;

public record class_747(Factory factory, class_2561 title) {
    public interface Factory {
        class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);
    }
}
