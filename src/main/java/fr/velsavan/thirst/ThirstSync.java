/*
 * Sends the player one ThirstSyncS2CPayload with their thirst and water saturation from
 * ThirstState and the food saturation read through method_7344().
 */
package fr.velsavan.thirst;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class ThirstSync {
    public static void sync(class_3222 player) {
        ServerPlayNetworking.send(
                player,
                new ThirstSyncS2CPayload(
                        ThirstState.get(player),
                        ThirstState.getWaterSaturation(player),
                        player.method_7344().method_7589()
                )
        );
    }

    private ThirstSync() {}
}
