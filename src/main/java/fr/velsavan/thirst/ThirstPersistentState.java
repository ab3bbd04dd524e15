/*
 * Keeps each player's thirst and water saturation in a saved-data object keyed by UUID. A codec
 * stores it as a map from UUID strings to string-valued records. get(server) fetches the shared
 * instance from one world's state manager using TYPE, and set replaces a player's record and then
 * calls method_80. Every record is clamped on creation, so thirst stays in 0..ThirstState.MAX and
 * saturation stays between 0 and that thirst.
 */
package fr.velsavan.thirst;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Persistent storage for hydration data per player (UUID -> (thirst, waterSaturation)).
 */
public final class ThirstPersistentState extends class_18 {
    private static final String ID = "velsavan_thirst";

    // Internal per-player hydration record
    private static final class PlayerHydration { int thirst; float waterSaturation;
        /**
         * Clamping happens at construction. For example, thirst 5 with saturation 7 stores
         * saturation 5, and thirst -3 stores 0 with saturation 0.
         */
        PlayerHydration(int t, float s) { this.thirst = clamp(t); this.waterSaturation = clampSat(s, this.thirst); }
    }

    private final Map<UUID, PlayerHydration> hydrationByPlayer = new HashMap<>();

    // --- API ---
    public int get(UUID uuid) { return hydrationByPlayer.getOrDefault(uuid, new PlayerHydration(ThirstState.MAX, 0f)).thirst; }
    /**
     * Like get, this reads an unknown player as full thirst with zero saturation, but nothing is
     * stored until set is called.
     */
    public float getWaterSaturation(UUID uuid) { return hydrationByPlayer.getOrDefault(uuid, new PlayerHydration(ThirstState.MAX, 0f)).waterSaturation; }
    public void set(UUID uuid, int thirst, float waterSaturation) {
        hydrationByPlayer.put(uuid, new PlayerHydration(thirst, waterSaturation));
        method_80();
    }

    // Codec
    private static final Codec<PlayerHydration> PLAYER_CODEC = Codec.unboundedMap(Codec.STRING, Codec.STRING)
        .xmap(
            (Map<String,String> map) -> {
                int t = ThirstState.MAX; float s = 0f;
                // A missing key parses "20", and a malformed value keeps MAX; the constructor then
                // clamps both.
                try { t = Integer.parseInt(map.getOrDefault("thirst", "20")); } catch (Exception ignored) {}
                try { s = Float.parseFloat(map.getOrDefault("waterSaturation", "0")); } catch (Exception ignored) {}
                return new PlayerHydration(t, s);
            },
            (PlayerHydration ph) -> {
                Map<String,String> out = new HashMap<>();
                out.put("thirst", Integer.toString(clamp(ph.thirst)));
                out.put("waterSaturation", Float.toString(clampSat(ph.waterSaturation, clamp(ph.thirst))));
                return out;
            }
        );

    private static final Codec<ThirstPersistentState> CODEC =
        Codec.unboundedMap(Codec.STRING, PLAYER_CODEC)
            .xmap(
                (Map<String,PlayerHydration> map) -> {
                    ThirstPersistentState s = new ThirstPersistentState();
                    // Keys that are not valid UUIDs are skipped silently rather than failing the
                    // whole load.
                    map.forEach((k, v) -> { try { s.hydrationByPlayer.put(UUID.fromString(k), v); } catch (Exception ignored) {} });
                    return s;
                },
                (ThirstPersistentState s) -> {
                    Map<String,PlayerHydration> out = new HashMap<>();
                    s.hydrationByPlayer.forEach((uuid, ph) -> out.put(uuid.toString(), ph));
                    return out;
                }
            );

    public static final class_10741<ThirstPersistentState> TYPE =
        new class_10741<>(ID, ThirstPersistentState::new, CODEC, null);

    public static ThirstPersistentState get(MinecraftServer server) {
        // Overworld is a safe default for global shared state
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        // Without that world, each call returns a new unregistered instance, so anything set on it
        // is not seen by later calls.
        if (overworld == null) {
            return new ThirstPersistentState();
        }
        return overworld.method_17983().method_17924(TYPE);
    }

    private static int clamp(int v) { return v < 0 ? 0 : (v > ThirstState.MAX ? ThirstState.MAX : v); }
    private static float clampSat(float s, int thirst) {
        if (s < 0f) return 0f;
        if (s > thirst) return thirst; // cannot exceed current thirst
        return s;
    }
}
