/*
 * Hooks the start of class_1799.method_7914. For a class_1802.field_8574 stack whose class_1844
 * content is class_1847.field_8991, it cancels with a return value of 8. Every other stack falls
 * through to the original result.
 */
package fr.velsavan.thirst.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMaxCountMixin {

    @Inject(method = "method_7914", at = @At("HEAD"), cancellable = true)
    private void thirst$stackOnlyWaterBottles(CallbackInfoReturnable<Integer> cir) {
        class_1799 stack = (class_1799) (Object) this;

        // Seulement les bouteilles
        if (!stack.method_31574(class_1802.field_8574)) return;

        class_1844 contents = stack.method_58694(class_9334.field_49651);
        // A stack without this component keeps its normal result.
        if (contents == null) return;

        // The Optional is checked before get() so an empty one falls through instead of throwing.
        // The comparison is by reference.
        if (contents.comp_2378().isPresent() && contents.comp_2378().get() == class_1847.field_8991) {
            cir.setReturnValue(8);
        }
    }
}
