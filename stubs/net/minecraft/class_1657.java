// Stand-in for Minecraft's PlayerEntity: hunger, fed by exhaustion.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    private final class_1702 hungerManager = new class_1702();

    public class_1657(UUID uuid) { super(uuid); }

    public class_1702 method_7344() { return hungerManager; }
    /**
     * Exhaustion has no cap here, unlike Minecraft's cap at 40.
     */
    public void method_7322(float exhaustion) { hungerManager.exhaustion += exhaustion; }

    @Override
    public void tick() {
        super.tick();
        hungerManager.update();
    }
}
