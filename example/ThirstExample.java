// The start: plays the host's part. It starts the game through the stand-in loader, an integrated
// server with some water and a water cauldron, joins one survival player and its client, lets a few
// of the mod's jobs happen, prints what each changed, and stops the server (saving).
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import fr.velsavan.thirst.ThirstState;
import fr.velsavan.thirst.client.ThirstHud;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3612;
import net.minecraft.class_3965;
import net.minecraft.class_5556;
import net.minecraft.class_5684;
import net.minecraft.server.MinecraftServer;

public class ThirstExample {
    /**
     * The field lets print read the joined player's values after each step.
     */
    private static class_3222 player;

    public static void main(String[] args) throws Exception {
        class_310 client = class_310.method_1551(); // starting the client runs the mod's entrypoints
        Path save = Path.of("saves", "example");
        MinecraftServer server = new MinecraftServer(save);
        class_3218 world = server.method_3847(class_1937.field_25179);
        class_2338 pond = new class_2338(0, 63, 0), cauldron = new class_2338(3, 64, 0);
        world.setFluid(pond, class_3612.field_15910);
        // Level 3 allows three drinks; each sneak-use drinks one level, as DrinkingTest shows.
        world.method_8501(cauldron, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3));
        server.start();

        // A name-based UUID is the same on every run, so the player gets back the values the save
        // folder kept, as PersistenceTest shows for one UUID.
        UUID uuid = UUID.nameUUIDFromBytes("example".getBytes(StandardCharsets.UTF_8));
        client.connect(uuid, class_1934.field_9215);
        player = server.join(uuid);
        print("joined (values kept from the last run)");

        // The exhaustion is only settled at the next tick, as DrainTest shows.
        player.method_7322(12f);
        server.tick();
        print("12.0 exhaustion and a tick");

        // The player has to sneak with an empty main hand, or the use passes to the game without
        // drinking.
        player.sneaking = true;
        var result = player.field_13974.interactBlock(player, class_1268.MAIN_HAND, new class_3965(pond, class_2350.UP));
        print("sneak-use on water: " + result + ", sounds " + world.sounds.size());
        // Ten ticks must pass between drinks, as DrinkingTest shows, or the cauldron use does
        // nothing.
        for (int i = 0; i < 10; i++) server.tick();
        player.field_13974.interactBlock(player, class_1268.MAIN_HAND, new class_3965(cauldron, class_2350.UP));
        print("sneak-use on the cauldron, level now " + world.method_8320(cauldron).method_11654(class_5556.field_27206));

        // Finishing cooked beef applies its configured -4 thirst.
        new class_1799(class_1802.COOKED_BEEF, 1).method_7910(world, player);
        server.tick();
        print("ate cooked beef and a tick, food " + player.method_7344().method_7586());

        // Only a survival player's visible HUD draws icons, so get(0) on the next line has a draw
        // to return.
        class_332 hud = client.renderHud(320, 240);
        System.out.println("HUD frame: " + hud.draws.size() + " icons, first " + hud.draws.get(0));

        class_1799 melon = new class_1799(class_1802.MELON_SLICE, 1);
        // orElseThrow relies on the melon slice having configured values; an item with none, such
        // as a stick, gives an empty Optional.
        var data = melon.method_7909().method_32346(melon).orElseThrow();
        class_5684 tooltip = class_5684.of(data);
        class_332 drawn = new class_332(320, 240);
        // The first two ints are the position, so here the icons start at (0, 0).
        tooltip.method_32666(null, 0, 0, 0, 0, drawn);
        // ClientTest expects 30 by 40 px and seven icons for a melon slice.
        System.out.println("melon slice tooltip: " + data + ", " + tooltip.method_32664(null) + "x"
                + tooltip.method_32661(null) + " px, " + drawn.draws.size() + " icons");

        // Stopping saves, so the file read next holds this player's UUID with thirst and
        // waterSaturation as strings.
        server.stop();
        System.out.println("saved: " + Files.readString(save.resolve("data/velsavan_thirst.json")));
    }

    private static void print(String step) {
        // ThirstHud.thirst is the value last synced to the client, so it can lag behind
        // ThirstState until the next sync.
        System.out.printf("%s: thirst %d, water saturation %.1f, HUD shows %d%n",
                step, ThirstState.get(player), ThirstState.getWaterSaturation(player), ThirstHud.thirst);
    }
}
