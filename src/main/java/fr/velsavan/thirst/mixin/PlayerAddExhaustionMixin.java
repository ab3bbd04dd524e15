/*
 * Forwards every exhaustion amount passed to class_1657.method_7322 to ThirstState.addExhaustion
 * when the instance is a class_3222, before the original method runs and without cancelling it.
 */
package fr.velsavan.thirst.mixin;

import fr.velsavan.thirst.ThirstState;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerAddExhaustionMixin {
    @Inject(method = "method_7322", at = @At("HEAD"))
    private void thirst$onAddExhaustion(float exhaustion, CallbackInfo ci) {
        // The cast through Object lets the mixin test this against class_3222. Other class_1657
        // instances are ignored.
        if (!((Object) this instanceof class_3222 sp)) return;
        ThirstState.addExhaustion(sp, exhaustion);
    }
}
