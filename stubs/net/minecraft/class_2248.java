// Stand-in for Minecraft's Block: a default state with each property at its lowest value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
    private final String name;
    private final class_2680 defaultState;

    public class_2248(String name, class_2758... properties) {
        this.name = name;
        Map<class_2758, Integer> values = new HashMap<>();
        for (class_2758 p : properties) values.put(p, p.min());
        defaultState = new class_2680(this, values);
    }

    public class_2680 method_9564() { return defaultState; }

    @Override
    public String toString() { return name; }
}
