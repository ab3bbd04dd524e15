// Stand-in for Minecraft's Blocks: the ones the mod and the example use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248("air");
    public static final class_2248 field_10593 = new class_2248("cauldron");
    public static final class_5556 field_27097 = new class_5556("water_cauldron");
}
