/*
 * Replaces the result of class_1792.method_32346 with a ThirstTooltipData. It is built from the
 * thirst and thirst-saturation points in HydrationConfig and, when the stack carries a class_4174
 * component, from its hunger values. If all four numbers are zero, the injection returns without
 * cancelling, so the original method's result stands.
 */
package fr.velsavan.thirst.mixin;

import fr.velsavan.thirst.HydrationConfig;
import fr.velsavan.thirst.ThirstTooltipData;

import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_4174;
import net.minecraft.class_5632;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class ItemTooltipDataMixin {
    @Inject(method = "method_32346", at = @At("HEAD"), cancellable = true)
    private void thirst$injectTooltipData(class_1799 stack, CallbackInfoReturnable<Optional<class_5632>> cir) {
        // Récupère les valeurs depuis la config
        int thirstPoints = HydrationConfig.getThirstPoints(stack.method_7909());
        int thirstSatPoints = HydrationConfig.getThirstSatPoints(stack.method_7909());

        // Récupère le comportement alimentaire si présent
        int hungerPoints = 0;
        // Both stay zero for a stack with no class_4174 component, so in that case only the thirst
        // values can make the tooltip appear.
        int hungerSatPoints = 0;

        // Si l'item est nourrissant (composant de nourriture)
        class_4174 food = stack.method_58694(class_9334.field_50075);
        if (food != null) {
            hungerPoints = food.comp_2491();
            // comp_2492 is a float rounded to the nearest int, so 1.2 gives 1 and 2.5 gives 3.
            hungerSatPoints = Math.round(food.comp_2492());
        }

        // Si tout est à 0, ne pas afficher le tooltip
        if (hungerPoints == 0 && hungerSatPoints == 0 && thirstPoints == 0 && thirstSatPoints == 0) return;

        // Setting the return value cancels the original method, so any tooltip data it would have
        // produced is replaced.
        cir.setReturnValue(Optional.of(new ThirstTooltipData(
                hungerPoints,
                hungerSatPoints,
                thirstPoints,
                thirstSatPoints
        )));
    }
}
