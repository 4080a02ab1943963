// Stand-in for the host (Minecraft 1.21.5): RegistryByteBuf.
package net.minecraft;

public class class_9129 {
}
