// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, in its world, with a game mode and a connection.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225();
    public class_3244 networkHandler;
    private final class_3218 world;

    public class_3222(class_3218 world, UUID uuid) {
        super(uuid);
        this.world = world;
    }

    public class_3218 method_51469() { return world; }
}
