// Stand-in for Minecraft's integrated server: an overworld saved in a folder, its players, ticks and saving.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer(Path saveDir) { overworld = new class_3218(saveDir.resolve("data")); }

    public class_3324 method_3760() { return playerManager; }
    /**
     * Any key but the overworld gives null, though Minecraft also loads the nether and the end.
     */
    public class_3218 method_3847(class_5321<class_1937> key) { return key.equals(class_1937.field_25179) ? overworld : null; }

    public void start() { ServerLifecycleEvents.SERVER_STARTED.invoker().accept(this); }

    /** A player with this UUID joins the overworld in survival. */
    public class_3222 join(UUID uuid) {
        class_3222 player = new class_3222(overworld, uuid);
        player.networkHandler = new class_3244(player);
        playerManager.players.add(player);
        // The packet sender is null here, where Fabric passes one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.networkHandler, null, this);
        return player;
    }

    public void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.networkHandler, this);
        playerManager.players.remove(player);
    }

    /** A new player takes the old one's place, UUID, game mode and connection, as after death. */
    public class_3222 respawn(class_3222 old, boolean alive) {
        class_3222 player = new class_3222(overworld, old.method_5667());
        player.field_13974.gameMode = old.field_13974.gameMode;
        player.networkHandler = old.networkHandler;
        player.networkHandler.player = player;
        playerManager.players.set(playerManager.players.indexOf(old), player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
        return player;
    }

    /** One tick: each player, then the end of the server tick. */
    public void tick() {
        playerManager.players.forEach(class_3222::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().accept(this);
    }

    /** Disconnects the players, saves the world and stops. */
    public void stop() throws IOException {
        List.copyOf(playerManager.players).forEach(this::leave);
        overworld.method_17983().save();
        ServerLifecycleEvents.SERVER_STOPPED.invoker().accept(this);
    }
}
