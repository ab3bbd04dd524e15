// Stand-in for Minecraft's DefaultedRegistry: each value's id, and a default id for a value it lacks.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_7922<T> {
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final class_2960 defaultId;

    public class_7922(class_2960 defaultId) { this.defaultId = defaultId; }

    public T register(class_2960 id, T value) {
        ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.getOrDefault(value, defaultId); }
}
