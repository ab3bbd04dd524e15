// Stand-in for Minecraft's StatusEffects: the ones the mod gives.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5901 = new class_1291("mining_fatigue");
    public static final class_1291 field_5916 = new class_1291("nausea");
    public static final class_1291 field_38092 = new class_1291("darkness");
}
