/*
 * Checks drinking by using a block. Before each test, water and a level-2 cauldron are placed, the
 * player sneaks and thirst is set to 4. use sends a main-hand use through the player's interaction
 * manager and returns the class_1269 result, so both the mod's drinks and the cases it passes on
 * to the game are visible.
 */
package fr.velsavan.thirst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.velsavan.thirst.client.ThirstHud;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3417;
import net.minecraft.class_3612;
import net.minecraft.class_3965;
import net.minecraft.class_5556;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** S2 and S3: a sneaking player with an empty hand drinks from water and from water cauldrons. */
class DrinkingTest extends ServerTest {
    /**
     * A single water block; the first test hits the block below it and still drinks.
     */
    private static final class_2338 WATER = new class_2338(0, 63, 0);
    private static final class_2338 CAULDRON = new class_2338(3, 64, 0);

    @BeforeEach
    void placeWater() {
        game.world.setFluid(WATER, class_3612.field_15910);
        game.world.method_8501(CAULDRON, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 2));
        player.sneaking = true;
        // Thirst 4 leaves room for a water drink (+2) and for two cauldron levels (+8 each), which
        // end exactly at 20.
        ThirstState.setAbsolute(player, 4);
    }

    private class_1269 use(class_2338 pos, class_2350 side) {
        return player.field_13974.interactBlock(player, class_1268.MAIN_HAND, new class_3965(pos, side));
    }

    @Test
    void drinksWaterOnceInTenTicks() {
        // Hitting the block below the water still drinks. Thirst goes 4 to 6 and water saturation
        // 0 to 1.0, the water source's 2 and 1.0. The main hand swings, one sound plays and the
        // HUD gets the new value at once.
        assertEquals(class_1269.field_5812, use(WATER.method_10093(class_2350.DOWN), class_2350.UP));
        assertEquals(6, ThirstState.get(player));
        assertEquals(1.0f, ThirstState.getWaterSaturation(player));
        assertEquals(6, ThirstHud.thirst);
        assertEquals(class_1268.MAIN_HAND, player.swungHand);
        assertEquals(1, game.world.sounds.size());
        assertEquals(class_3417.field_20613.comp_349(), game.world.sounds.get(0).sound());

        // Nine ticks after a drink, a use still returns the drinking result but changes nothing.
        // The tenth tick allows the next drink, which adds another 2 and 1.0.
        game.ticks(9);
        assertEquals(class_1269.field_5812, use(WATER, class_2350.UP));
        assertEquals(6, ThirstState.get(player));
        game.ticks(1);
        use(WATER, class_2350.UP);
        assertEquals(8, ThirstState.get(player));
        assertEquals(2.0f, ThirstState.getWaterSaturation(player));
    }

    @Test
    void leavesOtherUsesToTheGame() {
        // Each case here returns field_5811, the PASS of the UseBlockCallback stub: not sneaking,
        // an item in hand, game mode field_9220, or a block with no water. None of them drinks or
        // plays a sound.
        player.sneaking = false;
        assertEquals(class_1269.field_5811, use(WATER, class_2350.UP));
        player.sneaking = true;
        player.hands.put(class_1268.MAIN_HAND, new class_1799(class_1802.STICK, 1));
        assertEquals(class_1269.field_5811, use(WATER, class_2350.UP));
        player.hands.clear();
        player.field_13974.gameMode = class_1934.field_9220;
        assertEquals(class_1269.field_5811, use(WATER, class_2350.UP));
        player.field_13974.gameMode = class_1934.field_9216;
        assertEquals(class_1269.field_5811, use(new class_2338(9, 9, 9), class_2350.UP));
        assertEquals(4, ThirstState.get(player));
        assertTrue(game.world.sounds.isEmpty());

        // At 20 thirst the use passes as well, leaving it to the game. Back at 4 it drinks again.
        ThirstState.setAbsolute(player, 20);
        assertEquals(class_1269.field_5811, use(WATER, class_2350.UP));
        assertTrue(game.world.sounds.isEmpty());
        ThirstState.setAbsolute(player, 4);
        assertEquals(class_1269.field_5812, use(WATER, class_2350.UP));
        assertEquals(6, ThirstState.get(player));
    }

    @Test
    void drinksFromAWaterCauldronLevelByLevel() {
        // One cauldron level gives 8 thirst and 4.0 water saturation: thirst goes 4 to 12, and the
        // cauldron drops from level 2 to 1.
        use(CAULDRON, class_2350.UP);
        assertEquals(12, ThirstState.get(player));
        assertEquals(4.0f, ThirstState.getWaterSaturation(player));
        assertEquals(1, game.world.method_8320(CAULDRON).method_11654(class_5556.field_27206));
        assertEquals(1, game.world.sounds.size());

        // Within ten ticks the cauldron cannot be drunk either, and its level stays.
        use(CAULDRON, class_2350.UP);
        assertEquals(12, ThirstState.get(player));
        assertEquals(1, game.world.method_8320(CAULDRON).method_11654(class_5556.field_27206));

        game.ticks(10);
        // The last level takes thirst from 12 to 20 and saturation from 4.0 to 8.0. The block
        // becomes field_10593, not a level-0 water cauldron.
        use(CAULDRON, class_2350.UP);
        assertEquals(20, ThirstState.get(player));
        assertEquals(8.0f, ThirstState.getWaterSaturation(player));
        assertTrue(game.world.method_8320(CAULDRON).method_27852(class_2246.field_10593));
    }
}
