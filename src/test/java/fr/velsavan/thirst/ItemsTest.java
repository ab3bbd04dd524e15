/*
 * Checks item effects. Finishing an item with method_7910 adds its configured thirst and water
 * saturation to the player. A bottle's maximum stack size depends on the potion contents set on
 * it.
 */
package fr.velsavan.thirst;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** S8 and S9: finished food and drinks change thirst; water bottles stack to 8. */
class ItemsTest {
    @TempDir
    Path save;

    @Test
    void finishingAnItemAddsItsConfiguredValues() throws IOException {
        try (TestGame game = new TestGame(save)) {
            ThirstState.setAbsolute(game.player, 10);
            new class_1799(class_1802.COOKED_BEEF, 1).method_7910(game.world, game.player);
            // Cooked beef takes thirst from 10 to 6 (-4). The melon slice then adds 6 to reach 12
            // and brings water saturation to 3.0. A stick has no entry, so nothing changes.
            assertEquals(6, ThirstState.get(game.player));
            new class_1799(class_1802.MELON_SLICE, 1).method_7910(game.world, game.player);
            assertEquals(12, ThirstState.get(game.player));
            assertEquals(3.0f, ThirstState.getWaterSaturation(game.player));
            new class_1799(class_1802.STICK, 1).method_7910(game.world, game.player);
            assertEquals(12, ThirstState.get(game.player));
            assertEquals(3.0f, ThirstState.getWaterSaturation(game.player));
        }
    }

    @Test
    void onlyWaterBottlesStackToEight() {
        class_1799 bottle = new class_1799(class_1802.field_8574, 1);
        bottle.set(class_9334.field_49651, new class_1844(Optional.of(class_1847.field_8991)));
        // Only contents holding field_8991 give a stack of 8. Another potion, empty contents or no
        // component at all give 1.
        assertEquals(8, bottle.method_7914());
        bottle.set(class_9334.field_49651, new class_1844(Optional.of(class_1847.AWKWARD)));
        assertEquals(1, bottle.method_7914());
        bottle.set(class_9334.field_49651, new class_1844(Optional.empty()));
        assertEquals(1, bottle.method_7914());
        bottle.set(class_9334.field_49651, null);
        assertEquals(1, bottle.method_7914());
    }
}
