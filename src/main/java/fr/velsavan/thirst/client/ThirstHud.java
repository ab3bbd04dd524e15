package fr.velsavan.thirst.client;

import fr.velsavan.thirst.ThirstState;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_1934;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ThirstHud {

    private static final class_2960 THIRST =
            class_2960.method_60655("thirst", "textures/gui/thirst.png");

    private static final class_2960 THIRST_SAT_ICON =
            class_2960.method_60655("thirst", "textures/gui/thirst_sat_icon.png");

    private static final class_2960 THIRST_SAT_HALF_ICON =
            class_2960.method_60655("thirst", "textures/gui/half_thirst_sat_icon.png");

    private static final class_2960 FOOD_SAT_ICON =
            class_2960.method_60655("thirst", "textures/gui/food_sat_icon.png");

    private static final class_2960 FOOD_SAT_HALF_ICON =
            class_2960.method_60655("thirst", "textures/gui/half_food_sat_icon.png");

    // Valeurs réellement affichées
    public static int thirst = ThirstState.MAX;
    public static float waterSaturation = 0f;
    public static float foodSaturation = 0f;

    // Ancienne valeur pour détecter la perte
    private static int lastThirst = ThirstState.MAX;
    private static int shakeTicks = 0;

    /** Appelé à la réception du paquet de synchronisation */
    public static void onSync(int newThirst, float newWaterSaturation, float newFoodSaturation) {



        // Détection perte de soif
        if (newThirst < lastThirst) {
            shakeTicks = 8;
        }
        lastThirst = newThirst;

        thirst = newThirst;
        waterSaturation = newWaterSaturation;
        foodSaturation = newFoodSaturation;
    }

    public static void init() {
        HudRenderCallback.EVENT.register((context, tickCounter) -> {

            var client = class_310.method_1551();

            if (client.field_1724 == null) return;
            // Skips drawing when the HUD is hidden.
            if (client.field_1690.field_1842) return;

            // Hide on creative / spectator (like vanilla)
            if (client.field_1761 != null) {
                var mode = client.field_1761.method_2920();
                if (mode == class_1934.field_9220 || mode == class_1934.field_9219) return;
            }

            // Icons are drawn right to left from this x, 8 px apart.
            int right = context.method_51421() / 2 + 81;
            int bottom = context.method_51443() - 49; // main hydration row

            // If we need to show OXYGEN bubbles, push the thirst row up by 10 px
            boolean oxygenVisible = client.field_1724.method_5869()
                    || client.field_1724.method_5669() < client.field_1724.method_5748();
            int rowY = oxygenVisible ? (bottom - 10) : bottom;

            int shiftX = 0;
            if (shakeTicks > 0) {
                // Un effet très léger (zigzag)
                // Alternates between +1 and -1 px by tick parity while the shake lasts, counting
                // down once per rendered frame.
                shiftX = ((client.field_1724.field_6012 & 1) == 0) ? 1 : -1;
                shakeTicks--;
            }

            // --- BACKGROUND (10 background icons) ---
            for (int i = 0; i < 10; i++) {
                context.method_25290(
                        class_10799.field_56883,
                        THIRST,
                        // shakes the bg
                        right - (i * 8) + shiftX, rowY,
                        18, 0,
                        9, 9,
                        27, 9
                );
            }

            // --- FOREGROUND (based on thirst: 2 points = 1 icon) ---
            for (int i = 0; i < 10; i++) {
                // Each icon stands for 2 points: thirst 7 gives three full icons, one half icon,
                // and six empty ones.
                int level = thirst - (i * 2);

                if (level > 0) {
                    int u = (level >= 2) ? 0 : 9;
                    context.method_25290(
                            class_10799.field_56883,
                            THIRST,
                            // shakes the fg
                            right - (i * 8) + shiftX, rowY,
                            u, 0,
                            9, 9,
                            27, 9
                    );
                }
            }

            // --- WATER SATURATION (same position) ---
            int waterSatPoints = Math.round(waterSaturation);
            for (int i = 0; i < 10; i++) {
                int level = waterSatPoints - (i * 2);

                if (level > 0) {
                    class_2960 tex = (level >= 2) ? THIRST_SAT_ICON : THIRST_SAT_HALF_ICON;
                    context.method_25290(
                            class_10799.field_56883,
                            tex,
                            right - (i * 8) + shiftX, rowY,
                            0, 0,
                            9, 9,
                            9, 9
                    );
                }
            }

            // ---------------------------------------------------------------------
            // FOOD SATURATION (secondary row under thirst)
            // ---------------------------------------------------------------------

            int foodSatPoints = (int) Math.floor(foodSaturation);

            // Only show when there is food saturation
            if (client.field_1724 != null && foodSatPoints > 0) {
                // Uses the unshifted bottom, so it does not move up with the air bubbles and does
                // not shake.
                int satY = bottom + 10; // second row under thirst
                for (int i = 0; i < 10; i++) {
                    int level = foodSatPoints - (i * 2);
                    if (level > 0) {
                        class_2960 tex = (level >= 2) ? FOOD_SAT_ICON : FOOD_SAT_HALF_ICON;
                        // same X as thirst, shifted by 1 px
                        context.method_25290(
                                class_10799.field_56883,
                                tex,
                                right - (i * 8) + 1, satY,
                                0, 0,
                                9, 9,
                                9, 9
                        );
                    }
                }
            }
        });

    }

}
