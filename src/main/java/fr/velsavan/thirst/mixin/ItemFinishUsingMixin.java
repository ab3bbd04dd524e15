/*
 * Hooks the start of class_1799.method_7910 so that a class_3222 user gains thirst and water
 * saturation from HydrationConfig, looked up by the string form of the item's registry id. The
 * injection never cancels, so the original method still runs afterwards.
 */
package fr.velsavan.thirst.mixin;

import fr.velsavan.thirst.HydrationConfig;
import fr.velsavan.thirst.ThirstState;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemFinishUsingMixin {
    @Inject(method = "method_7910", at = @At("HEAD"))
    private void thirst$finishUsing_head(class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        if (world.method_8608()) return;
        // Only a class_3222 user is passed to ThirstState.add; any other class_1309 is skipped.
        if (!(user instanceof class_3222 sp)) return;

        // The double cast through Object is needed because the compiler types this as the mixin
        // class, not class_1799.
        class_1799 self = (class_1799) (Object) this;
        String id = class_7923.field_41178.method_10221(self.method_7909()).toString();

        int thirstGain = HydrationConfig.getHydrationGain(id);
        float waterSatGain = HydrationConfig.getWaterSaturationGain(id);
        // When both gains are zero the call is skipped, but a negative gain is still forwarded to
        // ThirstState.add.
        if (thirstGain != 0 || waterSatGain != 0.0f) {
            ThirstState.add(sp, thirstGain, waterSatGain);
        }
    }
}
