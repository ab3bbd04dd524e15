// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2758, Integer> values) {
    public boolean method_27852(class_2248 other) { return block == other; }
    /**
     * An absent property throws NullPointerException, not Minecraft's IllegalArgumentException.
     */
    public int method_11654(class_2758 property) { return values.get(property); }

    public class_2680 method_11657(class_2758 property, int value) {
        Map<class_2758, Integer> with = new HashMap<>(values);
        with.put(property, value);
        return new class_2680(block, with);
    }
}
