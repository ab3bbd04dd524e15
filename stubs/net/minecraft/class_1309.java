// Stand-in for Minecraft's LivingEntity: hands, status effects that wear off, and health.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends class_1297 {
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final Map<class_1291, class_1293> effects = new HashMap<>();
    public class_1268 swungHand;
    public float health = 20f;

    public class_1309(UUID uuid) { super(uuid); }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.EMPTY); }
    public void method_23667(class_1268 hand, boolean fromServer) { swungHand = hand; }

    /**
     * Always replaces the effect and returns true; Minecraft can merge or refuse it.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    /**
     * Health drops by the full amount, with no armor or immunity.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health = Math.max(0f, health - amount);
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(e -> --e.duration <= 0);
    }
}
