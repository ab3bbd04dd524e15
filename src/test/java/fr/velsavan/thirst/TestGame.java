package fr.velsavan.thirst;

import java.io.IOException;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The stand-in game as a test sets it up: the client (whose creation runs the mod's entrypoints), an
 * integrated server saving in the given folder, and the client's survival player joined to it.
 */
final class TestGame implements AutoCloseable {
    /**
     * A field initializer, so the client and the mod's entrypoints exist before the constructor
     * makes the server.
     */
    final class_310 client = class_310.method_1551();
    final MinecraftServer server;
    final class_3218 world;
    final class_3222 player;

    TestGame(Path save) { this(save, UUID.randomUUID()); }

    TestGame(Path save, UUID uuid) {
        server = new MinecraftServer(save);
        world = server.method_3847(class_1937.field_25179);
        server.start();
        // The client connects before the join so it receives the sync sent at join; ClientTest
        // sees thirst 20 right after construction.
        client.connect(uuid, class_1934.field_9215);
        player = server.join(uuid);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    @Override
    public void close() throws IOException { server.stop(); }
}
