// Stand-in for Minecraft's StatusEffectInstance: an effect and its remaining ticks.
package net.minecraft;

public class class_1293 {
    public final class_1291 effect;
    public int duration;

    /**
     * Amplifier, ambient and particles are dropped, unlike Minecraft, which keeps them.
     */
    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
    }
}
