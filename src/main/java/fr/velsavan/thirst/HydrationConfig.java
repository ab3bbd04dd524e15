/*
 * Loads and serves per-item hydration values from a JSON file in the Fabric config folder, plus
 * two built-in water values for drinking from a source block or a cauldron. load reads the file
 * into a static map keyed by item id string. It creates the file from the hard-coded defaults when
 * the file is absent, and rewrites it with defaults when reading fails. The lookup methods read
 * that map and the two static water fields. Lookups before load see an empty map and return zeros,
 * and the water values start at 2/1.0 and 8/4.0 until a file overrides them.
 */
package fr.velsavan.thirst;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class HydrationConfig {
    /**
     * Pretty printing keeps the written file readable and editable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Mutable pair of an integer thirst change, which may be negative as in the defaults, and a
     * float water saturation gain. Instances stored in the map are handed out directly, so
     * changing their fields changes the loaded config.
     */
    public static final class HydrationValues {
        public int thirst;
        public float waterSaturation;

        public HydrationValues(int thirst, float waterSaturation) {
            this.thirst = thirst;
            this.waterSaturation = waterSaturation;
        }
    }

    /**
     * Maps an item id string such as "minecraft:apple" to its values. LinkedHashMap keeps the
     * file's order, which write reproduces. The map is replaced as a whole on each load rather
     * than edited.
     */
    private static Map<String, HydrationValues> hydrationByItemId = new LinkedHashMap<>();

    // Water behaviors (can be overridden by the special JSON entries)
    private static HydrationValues waterSource = new HydrationValues(2, 1.0f);
    private static HydrationValues waterCauldron = new HydrationValues(8, 4.0f);

    public static HydrationValues getWaterSource() { return waterSource; }
    public static HydrationValues getWaterCauldron() { return waterCauldron; }

    private HydrationConfig() {}

    /**
     * Called from mod init. Any exception while reading or parsing, such as malformed JSON or an
     * unreadable file, drops to the catch, which restores the defaults and overwrites the file.
     */
    public static void load() {
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path file = configDir.resolve("thirst").resolve("hydration.json");

        try {
            Files.createDirectories(file.getParent());

            // On first run the map is seeded with defaults and written together with the current
            // water values, so the user gets a complete file to edit.
            if (!Files.exists(file)) {
                hydrationByItemId = defaultConfig();
                write(file, hydrationByItemId);
                return;
            }

            String json = Files.readString(file, StandardCharsets.UTF_8);
            JsonElement rootEl = JsonParser.parseString(json);
            Map<String, HydrationValues> parsed = new LinkedHashMap<>();

            // A root that is not an object, such as an array or a bare number, leaves parsed
            // empty, so every item then reads as zero.
            if (rootEl != null && rootEl.isJsonObject()) {
                JsonObject root = rootEl.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    String key = e.getKey();
                    JsonElement v = e.getValue();
                    // Special built-ins override the water values
                    if ("__water_source".equals(key) && v != null && v.isJsonObject()) {
                        JsonObject obj = v.getAsJsonObject();
                        // Missing or unreadable fields fall back to the built-in water defaults,
                        // not zero. For example {"thirst": "3"} gives thirst 3 through string
                        // parsing and saturation 1.0. Both saturation spellings are read, and the
                        // snake_case key wins when both are present.
                        int thirst = obj.has("thirst") ? safeInt(obj.get("thirst"), 2) : 2;
                        float sat = 1.0f;
                        if (obj.has("water_saturation")) sat = safeFloat(obj.get("water_saturation"), 1.0f);
                        else if (obj.has("waterSaturation")) sat = safeFloat(obj.get("waterSaturation"), 1.0f);
                        // This is assigned immediately, so a later exception in the loop still
                        // leaves the override in place, and the catch writes it back out.
                        waterSource = new HydrationValues(thirst, sat);
                        // continue keeps the special keys out of the item map. A __water_source
                        // whose value is not an object falls through and is stored as an ordinary
                        // item entry, which write later skips.
                        continue;
                    }
                    if ("__water_cauldron".equals(key) && v != null && v.isJsonObject()) {
                        JsonObject obj = v.getAsJsonObject();
                        int thirst = obj.has("thirst") ? safeInt(obj.get("thirst"), 8) : 8;
                        float sat = 4.0f;
                        if (obj.has("water_saturation")) sat = safeFloat(obj.get("water_saturation"), 4.0f);
                        else if (obj.has("waterSaturation")) sat = safeFloat(obj.get("waterSaturation"), 4.0f);
                        waterCauldron = new HydrationValues(thirst, sat);
                        continue;
                    }

                    // Raw number as direct thirst
                    if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                        // A bare number sets only thirst, with zero saturation. getAsInt drops a
                        // fractional part, so 2.7 gives 2.
                        parsed.put(key, new HydrationValues(v.getAsInt(), 0f));
                        continue;
                    }

                    // Normal item entry: { "thirst": X, "water_saturation": Y }
                    if (v != null && v.isJsonObject()) {
                        JsonObject obj = v.getAsJsonObject();
                        // Item fields default to zero, unlike the water entries. A string such as
                        // "2.5" for thirst fails Integer.parseInt and becomes 0.
                        int thirst = obj.has("thirst") ? safeInt(obj.get("thirst"), 0) : 0;
                        float waterSat = 0f;
                        if (obj.has("water_saturation")) waterSat = safeFloat(obj.get("water_saturation"), 0f);
                        else if (obj.has("waterSaturation")) waterSat = safeFloat(obj.get("waterSaturation"), 0f);
                        parsed.put(key, new HydrationValues(thirst, waterSat));
                        continue;
                    }

                    // Fallback invalid → zero
                    parsed.put(key, new HydrationValues(0, 0f));
                }
            }

            // The new map replaces the old one in a single assignment, so entries removed from the
            // file disappear from lookups.
            hydrationByItemId = parsed;

            if (hydrationByItemId == null) hydrationByItemId = new LinkedHashMap<>();
        } catch (Exception ex) {
            // The file on disk is overwritten with the defaults here, discarding the user's item
            // entries. If that write fails, the failure is ignored and the defaults stay in
            // memory.
            hydrationByItemId = defaultConfig();
            try {
                write(file, hydrationByItemId);
            } catch (IOException ignored) {}
        }
    }

    /**
     * Returns the hydration values for a given item id (registry id), or zeros if missing.
     */
    public static HydrationValues getValues(String itemId) {
        // A missing id gets a fresh zero instance rather than a shared one, so nothing a caller
        // does to it reaches the map.
        HydrationValues v = hydrationByItemId.get(itemId);
        if (v == null) return new HydrationValues(0, 0f);
        return v;
    }

    // Convenience accessors
    public static int getHydrationGain(String itemId) {
        return getValues(itemId).thirst;
    }

    public static float getWaterSaturationGain(String itemId) {
        return getValues(itemId).waterSaturation;
    }

    public static int getThirstPoints(class_1792 item) {
        // The item's registry id turns into the "namespace:path" string that the JSON keys use.
        // For example, the default "minecraft:apple" entry yields thirst 3.
        class_2960 id = class_7923.field_41178.method_10221(item);
        if (id == null) return 0;
        return getHydrationGain(id.toString());
    }

    public static int getThirstSatPoints(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        if (id == null) return 0;
        // convert float to int by rounding
        // Rounds half up, so 1.5 gives 2 and 0.4 gives 0.
        return Math.round(getWaterSaturationGain(id.toString()));
    }

    /**
     * Writes __water_source and __water_cauldron first from the current water fields, then every
     * item in map order. Saturation always goes under the snake_case key, so loading the written
     * file yields the same values.
     */
    private static void write(Path file, Map<String, HydrationValues> data) throws IOException {
        JsonObject root = new JsonObject();

        // write built-in entries first
        JsonObject ws = new JsonObject();
        ws.addProperty("thirst", waterSource == null ? 2 : waterSource.thirst);
        ws.addProperty("water_saturation", waterSource == null ? 1.0f : waterSource.waterSaturation);
        root.add("__water_source", ws);

        JsonObject wc = new JsonObject();
        wc.addProperty("thirst", waterCauldron == null ? 8 : waterCauldron.thirst);
        wc.addProperty("water_saturation", waterCauldron == null ? 4.0f : waterCauldron.waterSaturation);
        root.add("__water_cauldron", wc);

        for (Map.Entry<String, HydrationValues> e : data.entrySet()) {
            String key = e.getKey();
            // skip builtin duplicates if any
            if ("__water_source".equals(key) || "__water_cauldron".equals(key)) continue;
            HydrationValues hv = e.getValue();
            JsonObject obj = new JsonObject();
            // A null value is written out as zeros rather than skipped.
            obj.addProperty("thirst", hv == null ? 0 : hv.thirst);
            obj.addProperty("water_saturation", hv == null ? 0f : hv.waterSaturation);
            root.add(key, obj);
        }
        Files.writeString(file, GSON.toJson(root), StandardCharsets.UTF_8);
    }

    /**
     * Built-in table used on first run and for recovery. Negative thirst numbers are kept as they
     * are, because neither load nor write clamps them.
     */
    private static Map<String, HydrationValues> defaultConfig() {
        Map<String, HydrationValues> m = new LinkedHashMap<>();

        // Bottles / vessels
        m.put("minecraft:potion",          new HydrationValues(8, 4.0f));
        m.put("minecraft:glass_bottle",    new HydrationValues(0, 0.0f));

        // Drinks / stews
        m.put("minecraft:milk_bucket",     new HydrationValues(4, 2.0f));
        m.put("minecraft:mushroom_stew",   new HydrationValues(6, 3.0f));
        m.put("minecraft:rabbit_stew",     new HydrationValues(3, 1.5f));
        m.put("minecraft:beetroot_soup",   new HydrationValues(6, 3.0f));

        // Berries & honey
        m.put("minecraft:glow_berries",    new HydrationValues(1, 0.0f));
        m.put("minecraft:sweet_berries",   new HydrationValues(1, 0.0f));
        m.put("minecraft:honey_bottle",    new HydrationValues(-1, 0.0f));

        // Cooked meats & treats (dehydrating)
        m.put("minecraft:cooked_porkchop", new HydrationValues(-4, 0.0f));
        m.put("minecraft:cooked_cod",      new HydrationValues(-2, 0.0f));
        m.put("minecraft:cooked_salmon",   new HydrationValues(-2, 0.0f));
        m.put("minecraft:cooked_beef",     new HydrationValues(-4, 0.0f));
        m.put("minecraft:cooked_chicken",  new HydrationValues(-2, 0.0f));
        m.put("minecraft:cooked_rabbit",   new HydrationValues(-2, 0.0f));
        m.put("minecraft:cooked_mutton",   new HydrationValues(-3, 0.0f));
        m.put("minecraft:cookie",          new HydrationValues(-1, 0.0f));

        // Suspicious Stew
        m.put("minecraft:suspicious_stew", new HydrationValues(6, 3.0f));

        // Juicy foods (mildly hydrating)
        m.put("minecraft:beetroot",        new HydrationValues(2, 0.0f));
        m.put("minecraft:carrot",          new HydrationValues(2, 0.0f));
        m.put("minecraft:potato",          new HydrationValues(1, 0.0f));
        m.put("minecraft:chorus_fruit",    new HydrationValues(2, 0.0f));
        m.put("minecraft:pumpkin_pie",     new HydrationValues(1, 0.0f));

        // Raw meats (very slightly hydrating)
        m.put("minecraft:mutton",          new HydrationValues(1, 0.0f));
        m.put("minecraft:porkchop",        new HydrationValues(1, 0.0f));
        m.put("minecraft:rabbit",          new HydrationValues(1, 0.0f));
        m.put("minecraft:chicken",         new HydrationValues(1, 0.0f));
        m.put("minecraft:cod",             new HydrationValues(1, 0.0f));
        m.put("minecraft:beef",            new HydrationValues(1, 0.0f));
        m.put("minecraft:salmon",          new HydrationValues(1, 0.0f));

        // Fruits
        m.put("minecraft:apple",           new HydrationValues(3, 1.0f));
        m.put("minecraft:melon_slice",     new HydrationValues(6, 3.0f));

        return m;
    }

    /**
     * Accepts a JSON number or a numeric string. Anything else, including objects, booleans and
     * parse failures, returns def. For example "12" gives 12, while "twelve" gives def.
     */
    private static int safeInt(JsonElement el, int def) {
        try {
            if (el == null) return def;
            if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isNumber()) return el.getAsInt();
            if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString()) return Integer.parseInt(el.getAsString());
        } catch (Exception ignored) {}
        return def;
    }

    /**
     * Follows the same rules as safeInt but for floats, so "1.5" parses to 1.5.
     */
    private static float safeFloat(JsonElement el, float def) {
        try {
            if (el == null) return def;
            if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isNumber()) return el.getAsFloat();
            if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString()) return Float.parseFloat(el.getAsString());
        } catch (Exception ignored) {}
        return def;
    }
}
