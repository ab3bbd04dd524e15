// Stand-in for Minecraft's client: its player, options and interaction manager; creating it starts the game.
package net.minecraft;

import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public class_636 field_1761;

    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
            FabricLoader.getInstance().startGame();
        }
        return instance;
    }

    /** The client connects as the player with this UUID. */
    public void connect(UUID uuid, class_1934 gameMode) {
        field_1761 = new class_636();
        field_1761.gameMode = gameMode;
        field_1724 = new class_746(uuid);
    }

    /** Renders one HUD frame on a window of this size and returns what it drew. */
    public class_332 renderHud(int width, int height) {
        class_332 context = new class_332(width, height);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context;
    }
}
