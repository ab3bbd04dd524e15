/*
 * Keeps each player's thirst, water saturation, exhaustion, drink cooldown and zero-thirst timer
 * in an in-memory map. Thirst and saturation are loaded from ThirstPersistentState on first access
 * and written back whenever they change. Callers change values through setAbsolute, add and
 * addExhaustion, and tick is meant to run once per game tick: it drains exhaustion, advances the
 * timers, pushes food changes through ThirstSync and reports whether a thirst sync is due. Thirst
 * stays in 0..MAX and water saturation in 0..thirst.
 */
package fr.velsavan.thirst;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;

public final class ThirstState {
    public static final int MAX = 20;

    // 4.0 exhaustion => 1 point de hydratation
    private static final float THIRST_EXHAUSTION_PER_POINT = 4.0f;

    private static final class Data {
        int thirst = MAX; // max hydratation = 20
        float waterSaturation = 0.0f;
        float thirstExhaustion = 0.0f;
        int drinkCooldownTicks = 0;
        int zeroTimer = 0;
        /**
         * Food values last pushed by tick; the starting -1 forces a sync on the first check.
         */
        public int lastSentHunger = -1;
        public float lastSentFoodSat = -1f;
        /**
         * Set by any change, then read and cleared by tick, which returns it as the need to sync.
         */
        boolean dirty = false;
    }

    private static final Map<class_3222, Data> DATA = new HashMap<>();

    /**
     * Returns the cached entry or builds one. When a server is available, thirst and saturation
     * are loaded from persistent state under method_5667(), with saturation capped by the loaded
     * thirst; otherwise thirst starts at MAX and saturation at 0.
     */
    private static Data data(class_3222 player) {
        return DATA.computeIfAbsent(player, key -> {
            Data d = new Data();
            if (ThirstMod.SERVER != null) {
                ThirstPersistentState ps = ThirstPersistentState.get(ThirstMod.SERVER);
                d.thirst = clampInt(ps.get(key.method_5667()), 0, MAX);
                d.waterSaturation = clampFloat(ps.getWaterSaturation(key.method_5667()), 0.0f, d.thirst);
            }
            return d;
        });
    }

    public static int get(class_3222 player) {
        return data(player).thirst;
    }

    public static float getWaterSaturation(class_3222 player) {
        return data(player).waterSaturation;
    }

    /**
     * Only clears the cache, so the next access reloads from persistent state.
     */
    public static void remove(class_3222 player) {
        DATA.remove(player);
    }

    public static void setAbsolute(class_3222 player, int value) {
        Data d = data(player);
        int clamped = clampInt(value, 0, MAX);

        boolean changed = false;
        if (d.thirst != clamped) {
            d.thirst = clamped;
            changed = true;
        }

        // Saturation is re-capped to the new thirst: thirst 20 with saturation 15, set to 10,
        // leaves saturation at 10.
        float satClamped = clampFloat(d.waterSaturation, 0.0f, d.thirst);
        if (d.waterSaturation != satClamped) {
            d.waterSaturation = satClamped;
            changed = true;
        }

        if (changed) {
            d.dirty = true;
            save(player);
        }
    }

    public static boolean add(class_3222 player, int thirstDelta) {
        return add(player, thirstDelta, 0f);
    }

    /**
     * Returns true only if a value moved after clamping, and saturation is capped by the updated
     * thirst. For example, thirst 18 and saturation 17 with deltas +5 and +5 gives thirst 20 and
     * saturation 20.
     */
    public static boolean add(class_3222 player, int thirstDelta, float waterSaturationDelta) {
        Data d = data(player);

        int beforeThirst = d.thirst;
        float beforeSat = d.waterSaturation;

        d.thirst = clampInt(d.thirst + thirstDelta, 0, MAX);
        d.waterSaturation = clampFloat(d.waterSaturation + waterSaturationDelta, 0.0f, d.thirst);

        boolean changed = (d.thirst != beforeThirst) || (d.waterSaturation != beforeSat);
        if (changed) {
            d.dirty = true;
            save(player);
            return true;
        }
        return false;
    }

    /**
     * Non-positive amounts are ignored; save stores only thirst and saturation, so exhaustion is
     * kept in memory only.
     */
    public static void addExhaustion(class_3222 player, float amount) {
        if (amount <= 0.0f) return;
        Data d = data(player);
        d.thirstExhaustion += amount;
        d.dirty = true;
        save(player);
    }

    /**
     * Anti-spam boire : retourne true si le joueur peut boire maintenant.
     * Si true, déclenche le cooldown.
     */
    public static boolean canDrinkWaterNow(class_3222 player, int cooldownTicks) {
        Data d = data(player);
        if (d.drinkCooldownTicks > 0) return false;
        // A negative cooldown becomes 0, so the next call is allowed again.
        d.drinkCooldownTicks = Math.max(0, cooldownTicks);
        d.dirty = true;
        return true;
    }

    public static int zeroTimer(class_3222 player) {
        return data(player).zeroTimer;
    }

    public static boolean shouldDamageAtZero(class_3222 player, int intervalTicks) {
        Data d = data(player);
        if (d.thirst != 0) return false;
        if (intervalTicks <= 0) return false; // dégâts désactivés
        // zeroTimer counts ticks spent at zero thirst, so with an interval of 40 this is true at
        // counts 40, 80 and so on.
        return d.zeroTimer > 0 && (d.zeroTimer % intervalTicks) == 0;
    }

    public static boolean tick(class_3222 player) {
        Data d = data(player);
        boolean changed = false;

        // anti-spam : toutes les 5 ticks, sync seulement si la nourriture a changé
        if (player.field_6012 % 5 == 0) {
            int h = player.method_7344().method_7586();
            float fs = player.method_7344().method_7589();

            // Saturation is compared with a 0.001 tolerance. This push is sent directly and does
            // not affect the return value.
            boolean foodChanged = (h != d.lastSentHunger) ||
                    (Math.abs(fs - d.lastSentFoodSat) > 0.001f);

            if (foodChanged) {
                d.lastSentHunger = h;
                d.lastSentFoodSat = fs;
                ThirstSync.sync(player);
            }
        }


        if (d.drinkCooldownTicks > 0) d.drinkCooldownTicks--;

        // Exhaustion -> consomme d'abord waterSaturation, puis thirst
        while (d.thirstExhaustion >= THIRST_EXHAUSTION_PER_POINT) {
            d.thirstExhaustion -= THIRST_EXHAUSTION_PER_POINT;

            // Example: exhaustion 9.0, saturation 0.5 and thirst 10 take saturation to 0, then
            // thirst to 9, leaving 1.0. When both values are already 0, the exhaustion is still
            // used up.
            if (d.waterSaturation > 0f) {
                float before = d.waterSaturation;
                d.waterSaturation = Math.max(0f, d.waterSaturation - 1f);
                if (d.waterSaturation != before) changed = true;
            } else if (d.thirst > 0) {
                d.thirst = d.thirst - 1;
                changed = true;
            }
        }

        // Timer dégâts si à 0
        if (d.thirst == 0) {
            d.zeroTimer++;
        } else if (d.zeroTimer != 0) {
            d.zeroTimer = 0;
        }

        // Clamp
        int clampedThirst = clampInt(d.thirst, 0, MAX);
        if (d.thirst != clampedThirst) {
            d.thirst = clampedThirst;
            changed = true;
        }

        float clampedSat = clampFloat(d.waterSaturation, 0.0f, d.thirst);
        if (d.waterSaturation != clampedSat) {
            d.waterSaturation = clampedSat;
            changed = true;
        }

        if (changed) {
            d.dirty = true;
            save(player);
        }

        // Covers changes made in this tick and by calls since the last tick, then clears the flag.
        boolean shouldSync = d.dirty;
        d.dirty = false;
        return shouldSync;
    }

    /**
     * Does nothing while ThirstMod.SERVER is null; otherwise stores thirst and saturation under
     * the player's method_5667() key.
     */
    private static void save(class_3222 player) {
        if (ThirstMod.SERVER == null) return;
        Data d = data(player);
        ThirstPersistentState.get(ThirstMod.SERVER)
                .set(player.method_5667(), d.thirst, d.waterSaturation);
    }

    private static int clampInt(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private static float clampFloat(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    private ThirstState() {}
}
