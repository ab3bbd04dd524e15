/*
 * Checks the server-side drain, each method on a fresh game from ServerTest. Exhaustion is turned
 * into lost water saturation and thirst at tick time. Low thirst brings effects and damage. Two
 * game modes and a respawn leave thirst at 20.
 */
package fr.velsavan.thirst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.velsavan.thirst.client.ThirstHud;
import net.minecraft.class_1294;
import net.minecraft.class_1934;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** S4, S5 and S6: drain by exhaustion, low-thirst effects and damage, game modes and respawn. */
class DrainTest extends ServerTest {
    @Test
    void exhaustionTakesWaterSaturationThenThirst() {
        ThirstState.setAbsolute(player, 10);
        ThirstState.add(player, 0, 1.0f);
        player.method_7322(3.0f);
        player.method_7322(5.0f);
        player.method_7322(3.5f);
        // Exhaustion is only added here; thirst still reads 10 until a tick settles it.
        assertEquals(10, ThirstState.get(player));

        game.ticks(1);
        // 11.5 exhaustion took the 1.0 water saturation and one thirst point, and the sync made
        // the HUD match. Adding 0.5 brings the total to 12.0, which takes one more point at the
        // next tick.
        assertEquals(9, ThirstState.get(player));
        assertEquals(0f, ThirstState.getWaterSaturation(player));
        assertEquals(9, ThirstHud.thirst);
        player.method_7322(0.5f);
        game.ticks(1);
        assertEquals(8, ThirstState.get(player));
    }

    @Test
    void lowThirstBringsEffectsAndDamage() {
        ThirstState.setAbsolute(player, 6);
        // At thirst 6 effect field_5901 is on within 100 ticks; at 7 it is gone 45 ticks later.
        game.ticks(100);
        assertTrue(player.effects.containsKey(class_1294.field_5901));
        ThirstState.setAbsolute(player, 7);
        game.ticks(45);
        assertFalse(player.effects.containsKey(class_1294.field_5901));

        ThirstState.setAbsolute(player, 0);
        // At thirst 0 the first hit comes on tick 40: health is still 20 after 39 ticks and 19
        // after 40. In 300 ticks there are 7 hits, one each 40, which leaves 13.
        game.ticks(39);
        assertEquals(20f, player.health);
        game.ticks(1);
        assertEquals(19f, player.health);
        assertTrue(player.effects.containsKey(class_1294.field_38092));
        game.ticks(260);
        assertEquals(13f, player.health);
        assertTrue(player.effects.containsKey(class_1294.field_5916));
    }

    @Test
    void creativeAndSpectatorStayFullAndRespawnStartsFull() {
        for (class_1934 mode : new class_1934[] {class_1934.field_9220, class_1934.field_9219}) {
            ThirstState.setAbsolute(player, 5);
            player.field_13974.gameMode = mode;
            // Starting from 5, 40 exhaustion in either mode still leaves thirst at 20 after a
            // tick.
            player.method_7322(40f);
            game.ticks(1);
            assertEquals(20, ThirstState.get(player), mode.name());
        }

        player.field_13974.gameMode = class_1934.field_9215;
        ThirstState.setAbsolute(player, 5);
        // The respawn returns a new player object, which starts at 20 and whose value has already
        // reached the HUD.
        class_3222 respawned = game.server.respawn(player, false);
        assertEquals(20, ThirstState.get(respawned));
        assertEquals(20, ThirstHud.thirst);
    }
}
