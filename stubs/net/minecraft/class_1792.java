// Stand-in for Minecraft's Item: the components its stacks start with, and its tooltip data.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_1792 {
    final Map<class_9331<?>, Object> components = new HashMap<>(Map.of(class_9334.MAX_STACK_SIZE, 64));

    public <T> class_1792 component(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }

    public Optional<class_5632> method_32346(class_1799 stack) { return Optional.empty(); }
}
