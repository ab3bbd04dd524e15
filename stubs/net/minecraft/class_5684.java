// Stand-in for Minecraft's TooltipComponent: a block of a tooltip, and the one that Fabric's callback gives for tooltip data.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

/**
 * Unlike Minecraft, of gives null for unknown data instead of throwing.
 */
public interface class_5684 {
    int method_32661(class_327 textRenderer);

    int method_32664(class_327 textRenderer);

    void method_32666(class_327 textRenderer, int x, int y, int width, int height, class_332 context);

    /** The component for this data, or null when no callback gives one. */
    static class_5684 of(class_5632 data) { return TooltipComponentCallback.EVENT.invoker().getComponent(data); }
}
