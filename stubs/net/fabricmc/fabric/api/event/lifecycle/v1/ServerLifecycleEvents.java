// Stand-in for Fabric API's ServerLifecycleEvents: server started and stopped.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/**
 * Listeners here are plain Consumers of the server. Fabric API instead uses its ServerStarted and
 * ServerStopped interfaces and also has starting and stopping events.
 */
public final class ServerLifecycleEvents {
    public static final Event<Consumer<MinecraftServer>> SERVER_STARTED = new Event<>(ls -> s -> ls.forEach(l -> l.accept(s)));
    public static final Event<Consumer<MinecraftServer>> SERVER_STOPPED = new Event<>(ls -> s -> ls.forEach(l -> l.accept(s)));
}
