/*
 * Wires a thirst mechanic into Fabric server events. It loads the hydration config, registers the
 * sync payload and keeps a static server reference. It then drives ThirstState through respawn,
 * join, disconnect, block use and the end of each server tick. Each thirst change made here is
 * followed by ThirstSync.sync. Drinking happens by sneak-clicking water or a water cauldron with
 * an empty hand, and the tick handler drains thirst, applies a penalty below a threshold and runs
 * a repeating cycle at zero.
 */
package fr.velsavan.thirst;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_5556;
import net.minecraft.server.MinecraftServer;

public class ThirstMod implements ModInitializer {

    /**
     * Set when the server starts and cleared when it stops, so it is null outside a running
     * server.
     */
    public static MinecraftServer SERVER;

    public static final int THIRST_LOW_THRESHOLD = 7;     // Mining fatigue below this
    /**
     * At 20 ticks per second, the zero-thirst cycle below repeats with this period.
     */
    public static final int ZERO_CYCLE_TICKS = 300;       // 15 seconds

    @Override
    public void onInitialize() {
        // The config is loaded before any handler is registered, so the water values and item
        // table are ready before the first event fires.
        HydrationConfig.load();

        // Register S2C packet payload type once
        PayloadTypeRegistry.playS2C().register(ThirstSyncS2CPayload.ID, ThirstSyncS2CPayload.CODEC);

        ServerLifecycleEvents.SERVER_STARTED.register(server -> { SERVER = server; });
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> { SERVER = null; });

        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // reset thirst to max on respawn
            ThirstState.setAbsolute(newPlayer, ThirstState.MAX);
            ThirstSync.sync(newPlayer);
        });
        // Sync thirst to player on join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            var p = handler.method_32311();
            ThirstState.get(p); // initialize entry in persistent storage
            ThirstSync.sync(p);
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Drops the player's entry from ThirstState on leaving; the join handler recreates it
            // through get.
            ThirstState.remove(handler.method_32311());
        });

        // Drink water by sneaking with an empty hand (survival & adventure only)
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // The handler runs only on the server side; a client-side world returns field_5811 at
            // once.
            if (world.method_8608()) return class_1269.field_5811;
            if (!(player instanceof class_3222 sp)) return class_1269.field_5811;

            class_1934 gm = sp.field_13974.method_14257();
            // Only the same two game modes that the tick handler drains may drink here.
            if (gm != class_1934.field_9215 && gm != class_1934.field_9216) return class_1269.field_5811;
            if (!sp.method_5715()) return class_1269.field_5811;          // must be sneaking
            if (!sp.method_5998(hand).method_7960()) return class_1269.field_5811; // hand must be empty
            // Passes when thirst is already full, so the sneak click keeps its normal block use.
            if (ThirstState.get(sp) >= ThirstState.MAX) return class_1269.field_5811;  // thirst already full

            // 1) Water cauldron
            class_2338 pos = hit.method_17777();
            class_2680 state = world.method_8320(pos);
            if (state.method_27852(class_2246.field_27097)) {
                // The cauldron level is read from the block state. For example, level 3 becomes 2
                // after a drink, while level 1 is replaced by field_10593's default state instead
                // of being set to 0.
                int level = state.method_11654(class_5556.field_27206);
                if (level <= 0) return class_1269.field_5812; // empty cauldron
                // On cooldown this still returns field_5812, the same result as a drink, so the
                // click ends without any gain.
                if (!ThirstState.canDrinkWaterNow(sp, 10)) return class_1269.field_5812; // drink cooldown

                HydrationConfig.HydrationValues v = HydrationConfig.getWaterCauldron();
                ThirstState.add(sp, v.thirst, v.waterSaturation);
                ThirstSync.sync(sp);

                // consume one level
                if (level <= 1) {
                    world.method_8501(pos, class_2246.field_10593.method_9564());
                } else {
                    world.method_8501(pos, state.method_11657(class_5556.field_27206, level - 1));
                }

                sp.method_23667(hand, true);
                world.method_43128(null, sp.method_23317(), sp.method_23318(), sp.method_23321(),
                        class_3417.field_20613.comp_349(), class_3419.field_15248, 0.8f, 1.0f);
                return class_1269.field_5812;
            }

            // 2) Water at the clicked block or on the clicked side
            class_3610 fluidAtPos = world.method_8316(pos);
            // Checks both the clicked block and its neighbour on the clicked face, so clicking a
            // block face that borders water also counts.
            class_3610 fluidAtNeighbor = world.method_8316(pos.method_10093(hit.method_17780()));
            boolean isWater = fluidAtPos.method_15772() == class_3612.field_15910 || fluidAtNeighbor.method_15772() == class_3612.field_15910;
            if (!isWater) return class_1269.field_5811;

            // Apply configured gains.
            if (!ThirstState.canDrinkWaterNow(sp, 10)) return class_1269.field_5812; // drink cooldown
            HydrationConfig.HydrationValues v = HydrationConfig.getWaterSource();
            ThirstState.add(sp, v.thirst, v.waterSaturation);
            ThirstSync.sync(sp);

            sp.method_23667(hand, true);
            world.method_43128(null, sp.method_23317(), sp.method_23318(), sp.method_23321(),
                    class_3417.field_20613.comp_349(), class_3419.field_15248, 0.8f, 1.0f);
            return class_1269.field_5812;
        });

        // Runs once for each online player at the end of every server tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (var player : server.method_3760().method_14571()) {
                var gm = player.field_13974.method_14257();
                if (!(gm == class_1934.field_9215 || gm == class_1934.field_9216)) {
                    // In Creative or Spectator, thirst should remain full and not drain.
                    ThirstState.setAbsolute(player, ThirstState.MAX);
                    // For these players, sync is sent every tick whether or not the value changed.
                    ThirstSync.sync(player);
                    continue;
                }

                // sync is sent only when tick returns true.
                if (ThirstState.tick(player)) ThirstSync.sync(player);

                int thirst = ThirstState.get(player);
                if (thirst < THIRST_LOW_THRESHOLD) {
                    // The effect is reapplied every tick while thirst is below 7, each time with
                    // 45 ticks left, so it lasts about 45 ticks after thirst reaches 7 or more.
                    player.method_6092(new class_1293(class_1294.field_5901, 45, 0, true, false));
                }

                // At 0 thirst: repeating effect cycle plus periodic damage
                if (thirst == 0) {
                    // zeroTimer supplies the count. For example, a count of 340 gives phase 40, so
                    // each phase-matched effect below fires once per 300-tick cycle.
                    int phase = ThirstState.zeroTimer(player) % ZERO_CYCLE_TICKS;

                    // Darkness for 8 seconds, 2 seconds into the cycle
                    if (phase == 40) {
                        player.method_6092(new class_1293(class_1294.field_38092, 160, 0, true, false));
                    }
                    // Nausea for 10 seconds at the start of each cycle
                    if (phase == 0) {
                        player.method_6092(new class_1293(class_1294.field_5916, 200, 0, true, false));
                    }
                    // Deal 1 damage when due
                    if (ThirstState.shouldDamageAtZero(player, 40)) {
                        // Deals 1.0 damage using a source built from method_48923. How often this
                        // happens is decided by shouldDamageAtZero with 40.
                        player.method_64397(player.method_51469(), player.method_48923().method_48825(), 1.0f);
                    }
                }
            }
        });

    }

}
