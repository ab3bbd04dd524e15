// Stand-in for Minecraft's ItemStack: an item, a count and its own components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    public int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        components = item == null ? Map.of() : new HashMap<>(item.components);
    }

    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 other) { return item == other; }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }
    public <T> void set(class_9331<T> type, T value) { components.put(type, value); }

    public int method_7914() { return method_58694(class_9334.MAX_STACK_SIZE); }

    /** The user finishes using this stack: food feeds a player, and one item is used up. */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        class_4174 food = method_58694(class_9334.field_50075);
        if (food != null && user instanceof class_1657 player) player.method_7344().eat(food.comp_2491(), food.comp_2492());
        // Any item loses one, unlike Minecraft, where only consumables are used up.
        count--;
        return this;
    }
}
