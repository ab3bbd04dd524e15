/*
 * Holds four signed point counts that ThirstIconsComponent draws as icon rows.
 */
package fr.velsavan.thirst;

import net.minecraft.class_5632;

public record ThirstTooltipData(int hungerPoints, int hungerSatPoints, int thirstPoints, int thirstSatPoints)
        implements class_5632 {
}
