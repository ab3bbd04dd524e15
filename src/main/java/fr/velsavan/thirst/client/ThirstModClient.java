/*
 * Sets up the client side at startup. It loads HydrationConfig, passes each received
 * ThirstSyncS2CPayload to ThirstHud.onSync, supplies a ThirstIconsComponent for ThirstTooltipData
 * and registers the HUD renderer.
 */
package fr.velsavan.thirst.client;

import fr.velsavan.thirst.HydrationConfig;
import fr.velsavan.thirst.ThirstSyncS2CPayload;
import fr.velsavan.thirst.ThirstTooltipData;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

public class ThirstModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

        // Load config.
        HydrationConfig.load();

        // Receive sync from the server
        ClientPlayNetworking.registerGlobalReceiver(ThirstSyncS2CPayload.ID, (payload, context) ->
                ThirstHud.onSync(payload.thirst(), payload.waterSaturation(), payload.foodSaturation())
        );

        // Custom hydration tooltips
        TooltipComponentCallback.EVENT.register(data -> {
            if (data instanceof ThirstTooltipData d) {
                return new ThirstIconsComponent(d);
            }
            // Any other data type gets null, so this callback supplies no component for it.
            return null;
        });

        // Registers the HUD
        ThirstHud.init();
    }
}
