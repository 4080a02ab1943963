// Stand-in for the host (Minecraft 1.21.5): RegistryEntry.
package net.minecraft;

public interface class_6880<T> {
    T value();

    record class_6883<T>(class_5321<T> key, T value) implements class_6880<T> {
    }
}
