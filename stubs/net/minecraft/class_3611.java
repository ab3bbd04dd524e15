// Stand-in for Minecraft's Fluid.
package net.minecraft;

public class class_3611 {}
