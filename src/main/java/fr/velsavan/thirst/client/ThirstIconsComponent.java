/*
 * Draws a tooltip block of up to four icon rows (hunger, food saturation, thirst and water
 * saturation) from the point counts in a ThirstTooltipData. Each row shows one full icon per two
 * points plus a half icon for an odd point, and rows with a zero count are skipped. A negative
 * thirst count switches to the _neg textures. method_32661 and method_32664 size the block to
 * match what method_32666 draws.
 */
package fr.velsavan.thirst.client;

import fr.velsavan.thirst.ThirstTooltipData;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;

public final class ThirstIconsComponent implements class_5684 {

    private static final class_2960 FOOD = class_2960.method_60655("thirst", "textures/gui/food_icon.png");
    private static final class_2960 FOOD_HALF = class_2960.method_60655("thirst", "textures/gui/half_food_icon.png");

    private static final class_2960 FOOD_SAT = class_2960.method_60655("thirst", "textures/gui/food_sat_icon.png");
    private static final class_2960 FOOD_SAT_HALF = class_2960.method_60655("thirst", "textures/gui/half_food_sat_icon.png");

    private static final class_2960 THIRST = class_2960.method_60655("thirst", "textures/gui/thirst_icon.png");
    private static final class_2960 THIRST_HALF = class_2960.method_60655("thirst", "textures/gui/half_thirst_icon.png");

    private static final class_2960 THIRST_NEG = class_2960.method_60655("thirst", "textures/gui/thirst_icon_neg.png");
    private static final class_2960 THIRST_HALF_NEG = class_2960.method_60655("thirst", "textures/gui/half_thirst_icon_neg.png");

    private static final class_2960 THIRST_SAT = class_2960.method_60655("thirst", "textures/gui/thirst_sat_icon.png");
    private static final class_2960 THIRST_SAT_HALF = class_2960.method_60655("thirst", "textures/gui/half_thirst_sat_icon.png");

    private final int hungerPoints;
    private final int hungerSatPoints;
    private final int thirstPoints;
    private final int thirstSatPoints;

    public ThirstIconsComponent(ThirstTooltipData d) {
        this.hungerPoints = d.hungerPoints();
        this.hungerSatPoints = d.hungerSatPoints();
        this.thirstPoints = d.thirstPoints();
        this.thirstSatPoints = d.thirstSatPoints();
    }

    @Override
    public int method_32661(class_327 textRenderer) {
        int lines = 0;
        if (hungerPoints != 0) lines++;
        if (hungerSatPoints != 0) lines++;
        if (thirstPoints != 0) lines++;
        if (thirstSatPoints != 0) lines++;

        // Ten pixels for each non-empty row, and at least 10 even when all four counts are zero.
        return Math.max(10, lines * 10);
    }

    @Override
    public int method_32664(class_327 textRenderer) {
        int maxPoints = 0;
        maxPoints = Math.max(maxPoints, Math.abs(hungerPoints));
        maxPoints = Math.max(maxPoints, Math.abs(hungerSatPoints));
        maxPoints = Math.max(maxPoints, Math.abs(thirstPoints));
        maxPoints = Math.max(maxPoints, Math.abs(thirstSatPoints));

        // The icon count is half the largest absolute count, rounded up, at 10 px each: 7 points
        // gives 3 + 1 = 4 icons, or 40 px.
        int icons = (maxPoints / 2) + (maxPoints % 2);
        return Math.max(10, icons * 10);
    }

    @Override
    public void method_32666(class_327 textRenderer, int x, int y, int width, int height, class_332 ctx) {
        int cy = y;

        cy = drawLine(ctx, x, cy, hungerPoints, FOOD, FOOD_HALF);
        cy = drawLine(ctx, x, cy, hungerSatPoints, FOOD_SAT, FOOD_SAT_HALF);

        // Only thirst picks its textures by sign; the other rows use the absolute count with their
        // usual textures.
        if (thirstPoints != 0) {
            boolean neg = thirstPoints < 0;
            cy = drawLine(ctx, x, cy, thirstPoints, neg ? THIRST_NEG : THIRST, neg ? THIRST_HALF_NEG : THIRST_HALF);
        }

        drawLine(ctx, x, cy, thirstSatPoints, THIRST_SAT, THIRST_SAT_HALF);
    }

    /**
     * Returns the y for the next row: unchanged when the count is zero, otherwise 10 lower.
     */
    private int drawLine(class_332 ctx, int x, int y, int pointsSigned, class_2960 fullTex, class_2960 halfTex) {
        if (pointsSigned == 0) return y;

        int points = Math.abs(pointsSigned);
        int full = points / 2;
        int half = points % 2;

        int cx = x;

        // The half icon goes first, on the left, followed by the full icons: 5 points draws one
        // half icon, then two full ones, across 30 px.
        if (half == 1) {
            drawIcon(ctx, halfTex, cx, y);
            cx += 10;
        }

        for (int i = 0; i < full; i++) {
            drawIcon(ctx, fullTex, cx, y);
            cx += 10;
        }

        return y + 10;
    }

    private static void drawIcon(class_332 ctx, class_2960 tex, int x, int y) {
        ctx.method_25290(class_10799.field_56883, tex, x, y, 0, 0, 9, 9, 9, 9);
    }
}
