// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload with its registered codec, and the player's client gets the decoded copy.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().codec(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_746 local = class_310.method_1551().field_1724;
        // Reaches only a local client with the same UUID, never over a network like Fabric.
        if (local != null && local.method_5667().equals(player.method_5667())) ClientPlayNetworking.receive(codec.decode(buf));
    }
}
