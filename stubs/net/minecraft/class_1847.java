// Stand-in for Minecraft's Potions: water, and one other.
package net.minecraft;

public class class_1847 {
    public static final class_6880<class_1842> field_8991 = new class_6880<>(new class_1842());
    public static final class_6880<class_1842> AWKWARD = new class_6880<>(new class_1842());
}
