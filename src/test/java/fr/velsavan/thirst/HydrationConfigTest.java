/*
 * Checks HydrationConfig's file: it is written with the defaults when missing, read by lenient
 * rules when hand-written, and replaced when it cannot be parsed. The file lives in the shared
 * config folder, and the loaded values are static, so every test ends by putting both back.
 */
package fr.velsavan.thirst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** S1: config/thirst/hydration.json. */
class HydrationConfigTest {
    /**
     * This is the loader's config folder, not a temporary one, so whatever a test writes stays
     * until restoreDefaults runs.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("thirst/hydration.json");

    @AfterEach
    void restoreDefaults() throws IOException {
        // The first load sets the water entries back to 2/1.0 and 8/4.0. A file can leave their
        // fields out, and the hand-written test shows 1.0 and 4.0 being kept. Deleting the file
        // and loading again then writes a full default file.
        Files.writeString(FILE, "{\"__water_source\": {\"thirst\": 2, \"water_saturation\": 1.0},"
                + " \"__water_cauldron\": {\"thirst\": 8, \"water_saturation\": 4.0}}");
        HydrationConfig.load();
        Files.delete(FILE);
        HydrationConfig.load();
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws IOException {
        class_310.method_1551();
        // Starting the client has already loaded the config, so the file exists before the test
        // deletes it.
        assertTrue(Files.exists(FILE), "the game's start loads the config");
        Files.delete(FILE);
        HydrationConfig.load();

        JsonObject json = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        // In the written file, the two water entries come first, then minecraft:potion.
        assertEquals(List.of("__water_source", "__water_cauldron", "minecraft:potion"), json.keySet().stream().limit(3).toList());
        assertEquals(1.0f, json.getAsJsonObject("__water_source").get("water_saturation").getAsFloat());
        assertEquals(-4, json.getAsJsonObject("minecraft:cooked_beef").get("thirst").getAsInt());
        assertEquals(3.0f, json.getAsJsonObject("minecraft:melon_slice").get("water_saturation").getAsFloat());
        assertEquals(6, HydrationConfig.getHydrationGain("minecraft:melon_slice"));
    }

    @Test
    void handWrittenFileIsReadByItsRules() throws IOException {
        // These are the rules shown. A bare number is the thirst value, truncated, so 5.7 gives 5.
        // Numeric strings are parsed. waterSaturation is read as well, but water_saturation wins
        // when both are given (2 over 9). A missing thirst is 0, and a string entry gives zeros.
        Files.writeString(FILE, """
                {"minecraft:apple": 5.7, "minecraft:stick": {"thirst": "3", "waterSaturation": "1.5"},
                 "minecraft:bread": {"water_saturation": 2, "waterSaturation": 9}, "minecraft:dirt": "junk",
                 "__water_source": {"thirst": 4, "water_saturation": "bad"}, "__water_cauldron": {"thirst": "6"}}""");
        HydrationConfig.load();

        assertValues(5, 0f, "minecraft:apple");
        assertValues(3, 1.5f, "minecraft:stick");
        assertValues(0, 2f, "minecraft:bread");
        assertValues(0, 0f, "minecraft:dirt");
        // An item the file leaves out gets zeros, not its default: the melon slice's 6 is gone.
        assertValues(0, 0f, "minecraft:melon_slice");
        // A water entry keeps its values for fields that are bad or missing, so "bad" and the
        // absent saturation read as 1.0 and 4.0.
        assertEquals(4, HydrationConfig.getWaterSource().thirst);
        assertEquals(1.0f, HydrationConfig.getWaterSource().waterSaturation);
        assertEquals(6, HydrationConfig.getWaterCauldron().thirst);
        assertEquals(4.0f, HydrationConfig.getWaterCauldron().waterSaturation);
    }

    @Test
    void unparseableFileIsReplacedByTheDefaults() throws IOException {
        Files.writeString(FILE, "{");
        HydrationConfig.load();

        // When "{" fails to parse, the defaults are used and written over the file.
        assertValues(-4, 0f, "minecraft:cooked_beef");
        assertTrue(Files.readString(FILE).contains("\"minecraft:cooked_beef\""));
    }

    private static void assertValues(int thirst, float waterSaturation, String itemId) {
        assertEquals(thirst, HydrationConfig.getHydrationGain(itemId), itemId);
        assertEquals(waterSaturation, HydrationConfig.getWaterSaturationGain(itemId), itemId);
    }
}
