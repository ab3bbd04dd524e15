/*
 * Checks what reaches the client: the fields ThirstHud gets from a sync, the icons one HUD frame
 * draws, and the tooltip rows built from an item's thirst data. The first two tests join a
 * survival player through TestGame in a temporary save folder. The tooltip test only starts the
 * client, so the mod's entrypoints and config are loaded. Draws are compared as short strings made
 * by drawn, so an expected entry reads as texture, x, y and u.
 */
package fr.velsavan.thirst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import fr.velsavan.thirst.client.ThirstHud;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5632;
import net.minecraft.class_5684;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** C1, C2 and C3: the client's sync receiver, HUD row and item tooltips. */
class ClientTest {
    /**
     * JUnit gives each test a new folder, so thirst saved by one test is never loaded by another.
     */
    @TempDir
    Path save;

    /** Each draw as "texture x y u", the texture without its folder and extension. */
    private static List<String> drawn(class_332 context) {
        // The regex drops both the textures/gui/ prefix and the .png suffix, and u is cut to an
        // int. So "thirst 241 191 18" means the thirst texture drawn at (241, 191) from u 18.
        return context.draws.stream().map(d -> d.texture().path().replaceAll("textures/gui/|\\.png", "")
                + " " + d.x() + " " + d.y() + " " + (int) d.u()).toList();
    }

    @Test
    void syncCarriesThirstAndBothSaturationsToTheHud() throws IOException {
        // ThirstHud's fields are static and outlive earlier tests. Zeroing them first means the 20
        // and 5 asserted next can only come from the sync sent on join.
        ThirstHud.onSync(0, 0f, 0f);
        try (TestGame game = new TestGame(save)) {
            assertEquals(20, ThirstHud.thirst);
            assertEquals(5f, ThirstHud.foodSaturation);

            ThirstState.add(game.player, -3, 0f);
            // The -3 is checked after one tick, which brings 20 down to 17 in ThirstHud.
            game.ticks(1);
            assertEquals(17, ThirstHud.thirst);
            // Food saturation changed outside the mod still reaches the HUD; it is checked here
            // after five ticks.
            game.player.method_7344().saturation = 2.5f;
            game.ticks(5);
            assertEquals(2.5f, ThirstHud.foodSaturation);
        }
    }

    @Test
    void hudDrawsTheThirstRow() throws IOException {
        try (TestGame game = new TestGame(save)) {
            // Thirst 7, water saturation 3.0 and food saturation 2.5. The explicit sync puts them
            // into ThirstHud before any frame is drawn.
            ThirstState.setAbsolute(game.player, 7);
            ThirstState.add(game.player, 0, 3f);
            game.player.method_7344().saturation = 2.5f;
            ThirstSync.sync(game.player);
            // For eight frames the first icon sits at x 242 instead of 241, the one-pixel offset
            // the message calls shaking. The frame after them is drawn in place.
            for (int frame = 0; frame < 8; frame++) {
                assertEquals("thirst 242 191 18", drawn(game.client.renderHud(320, 240)).get(0), "shaking");
            }

            List<String> frame = drawn(game.client.renderHud(320, 240));
            // Seventeen draws. Ten u-18 icons go leftward from x 241, 8 px apart. Over them,
            // thirst 7 gives three full icons (u 0) and one half icon (u 9). Water saturation 3.0
            // gives one full and one half icon. The food saturation icon comes last.
            assertEquals(17, frame.size());
            for (int i = 0; i < 10; i++) assertEquals("thirst " + (241 - 8 * i) + " 191 18", frame.get(i));
            assertEquals(List.of("thirst 241 191 0", "thirst 233 191 0", "thirst 225 191 0", "thirst 217 191 9",
                    "thirst_sat_icon 241 191 0", "half_thirst_sat_icon 233 191 0", "food_sat_icon 242 201 0"), frame.subList(10, 17));

            // Air 120 lifts the thirst row from y 191 to 181, while the food saturation icon, draw
            // 16, stays at y 201.
            game.client.field_1724.air = 120;
            assertEquals("thirst 241 181 18", drawn(game.client.renderHud(320, 240)).get(0));
            assertEquals("food_sat_icon 242 201 0", drawn(game.client.renderHud(320, 240)).get(16));
            // Either field_1842 or game mode field_9219 leaves the frame with no draws at all.
            game.client.field_1690.field_1842 = true;
            assertTrue(game.client.renderHud(320, 240).draws.isEmpty());
            game.client.field_1690.field_1842 = false;
            game.client.field_1761.gameMode = class_1934.field_9219;
            assertTrue(game.client.renderHud(320, 240).draws.isEmpty());
        }
    }

    @Test
    void tooltipsShowHungerAndThirstRows() {
        // No server is needed here; starting the client runs the entrypoints that give items their
        // tooltip data and load the config.
        class_310.method_1551();
        class_1799 melon = new class_1799(class_1802.MELON_SLICE, 1);
        Optional<class_5632> data = melon.method_7909().method_32346(melon);
        // The last two numbers are the melon slice's configured 6 thirst and 3.0 water saturation.
        assertEquals(Optional.of(new ThirstTooltipData(2, 1, 6, 3)), data);
        class_5684 component = class_5684.of(data.get());
        // Four rows 10 px apart make height 40, and the three thirst icons for 6 at 10 px each
        // make width 30.
        assertEquals(40, component.method_32661(null));
        assertEquals(30, component.method_32664(null));
        class_332 context = new class_332(320, 240);
        // With x 10 and y 20 the first icon lands at (10, 20) and each further row is 10 px lower.
        component.method_32666(null, 10, 20, 30, 40, context);
        assertEquals(List.of("food_icon 10 20 0", "half_food_sat_icon 10 30 0", "thirst_icon 10 40 0", "thirst_icon 20 40 0",
                "thirst_icon 30 40 0", "half_thirst_sat_icon 10 50 0", "thirst_sat_icon 20 50 0"), drawn(context));

        class_1799 beef = new class_1799(class_1802.COOKED_BEEF, 1);
        ThirstTooltipData beefData = (ThirstTooltipData) beef.method_7909().method_32346(beef).orElseThrow();
        assertEquals(new ThirstTooltipData(8, 13, -4, 0), beefData);
        component = class_5684.of(beefData);
        // Water saturation 0 draws no row, so there are three rows and a height of 30. At two
        // points an icon, 8 hunger is 4 icons and 13 saturation is 7, which makes the width 70.
        assertEquals(30, component.method_32661(null));
        assertEquals(70, component.method_32664(null));
        context = new class_332(320, 240);
        component.method_32666(null, 0, 0, 0, 0, context);
        // The 4 + 7 hunger and saturation draws come first. The -4 thirst follows as two negative
        // icons on the third row, y 20.
        assertEquals(List.of("thirst_icon_neg 0 20 0", "thirst_icon_neg 10 20 0"), drawn(context).subList(11, 13));

        class_1799 stick = new class_1799(class_1802.STICK, 1);
        // An item with no configured values gets no tooltip data at all, not an empty one.
        assertEquals(Optional.empty(), stick.method_7909().method_32346(stick));
    }
}
