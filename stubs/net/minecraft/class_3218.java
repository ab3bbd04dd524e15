// Stand-in for Minecraft's ServerWorld: a world of the server, with its saved data.
package net.minecraft;

import java.nio.file.Path;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(Path dataDir) { persistentStateManager = new class_26(dataDir); }

    public class_26 method_17983() { return persistentStateManager; }
}
