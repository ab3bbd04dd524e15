// Stand-in for Minecraft's ServerPlayerInteractionManager: a player's game mode and block use.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    public class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() { return gameMode; }

    /** The player uses a block: UseBlockCallback decides, and PASS leaves it to the block, which does nothing here. */
    public class_1269 interactBlock(class_3222 player, class_1268 hand, class_3965 hit) {
        return UseBlockCallback.EVENT.invoker().interact(player, player.method_51469(), hand, hit);
    }
}
