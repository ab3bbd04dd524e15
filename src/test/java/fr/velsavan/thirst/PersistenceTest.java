/*
 * Checks that thirst and water saturation are kept per player UUID in data/velsavan_thirst.json
 * under the save folder. They survive leaving and rejoining, and stopping and restarting a server
 * on the same folder. The second test writes that file by hand. It shows loading clamping values
 * and dropping keys that are not UUIDs, and saving writing the values back as strings.
 */
package fr.velsavan.thirst;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** S7: each player's values in the overworld's saved data. */
class PersistenceTest {
    @TempDir
    Path save;
    /**
     * One UUID serves both games in a test, so the second join finds what the first one saved.
     */
    private final UUID uuid = UUID.randomUUID();

    @Test
    void valuesComeBackAfterLeavingAndAfterARestart() throws IOException {
        try (TestGame game = new TestGame(save, uuid)) {
            ThirstState.setAbsolute(game.player, 12);
            ThirstState.add(game.player, 0, 3.5f);
            // Leaving and joining again on the same server gives a new player object that still
            // has 12 and 3.5.
            game.server.leave(game.player);
            class_3222 back = game.server.join(uuid);
            assertEquals(12, ThirstState.get(back));
            assertEquals(3.5f, ThirstState.getWaterSaturation(back));
        }
        // A second game on the same folder, after close stopped the first server and saved it.
        try (TestGame game = new TestGame(save, uuid)) {
            assertEquals(12, ThirstState.get(game.player));
            assertEquals(3.5f, ThirstState.getWaterSaturation(game.player));
        }
    }

    @Test
    void savedValuesAreClampedAndKeysThatAreNotUuidsDropped() throws IOException {
        Path file = save.resolve("data/velsavan_thirst.json");
        Files.createDirectories(file.getParent());
        // Values are stored as strings. 25 and 30 lie above 20 and load as 20 and 20.0, and the
        // "steve" key is not a UUID.
        Files.writeString(file, "{\"" + uuid + "\": {\"thirst\": \"25\", \"waterSaturation\": \"30\"},"
                + " \"steve\": {\"thirst\": \"3\"}}");
        try (TestGame game = new TestGame(save, uuid)) {
            assertEquals(20, ThirstState.get(game.player));
            assertEquals(20f, ThirstState.getWaterSaturation(game.player));
            ThirstState.setAbsolute(game.player, 9);
        }

        JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // After the save only the UUID key remains, with its values written as the strings "9" and
        // "9.0".
        assertEquals(Set.of(uuid.toString()), saved.keySet());
        assertEquals("9", saved.getAsJsonObject(uuid.toString()).get("thirst").getAsString());
        assertEquals("9.0", saved.getAsJsonObject(uuid.toString()).get("waterSaturation").getAsString());
    }
}
