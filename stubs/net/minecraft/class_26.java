// Stand-in for Minecraft's PersistentStateManager: a world's saved data, kept as <id>.json in its data folder through each type's codec.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Path dir;
    private final Map<class_10741<?>, class_18> loaded = new HashMap<>();

    public class_26(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) loaded.computeIfAbsent(type, t -> {
            Path file = file(type);
            try {
                return Files.exists(file) ? type.codec().decode(JsonParser.parseString(Files.readString(file))) : type.constructor().get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /**
     * Saved as JSON, unlike Minecraft's NBT .dat files.
     */
    private Path file(class_10741<?> type) { return dir.resolve(type.id() + ".json"); }

    /** Writes each state that changed since it was read or last written. */
    public void save() throws IOException {
        Files.createDirectories(dir);
        for (Map.Entry<class_10741<?>, class_18> e : loaded.entrySet()) {
            if (e.getValue().dirty) write(e.getKey(), e.getValue());
            e.getValue().dirty = false;
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_18> void write(class_10741<T> type, class_18 state) throws IOException {
        Files.writeString(file(type), type.codec().encode((T) state).toString());
    }
}
