// Stand-in for the host (Fabric API: ClientPlayNetworking).
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static void send(class_8710 payload) {
    }
}
