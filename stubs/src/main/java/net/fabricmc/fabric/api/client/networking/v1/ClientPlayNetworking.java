// Stand-in for the host (Fabric API: ClientPlayNetworking).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private record Context(class_3222 player, Executor server) implements ServerPlayNetworking.Context {
    }

    /** Hands the payload to the server's receiver, with this client's player as the sender. */
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        if (!PayloadTypeRegistry.playC2S().codecs.containsKey(payload.method_56479())) {
            throw new IllegalArgumentException("Payload type not registered for sending: " + payload.method_56479().id());
        }
        // Fabric API encodes and sends the payload; this stub calls the server receiver directly,
        // at once, with the same object.
        var receiver = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
        if (receiver != null) {
            receiver.receive(payload, new Context(class_310.instance.field_1724, Runnable::run));
        }
    }
}
