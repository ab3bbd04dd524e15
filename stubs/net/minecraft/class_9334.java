// Stand-in for Minecraft's DataComponentTypes: the ones the mod and the stand-in stacks read.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_1844> field_49651 = new class_9331<>();
    public static final class_9331<class_4174> field_50075 = new class_9331<>();
    public static final class_9331<Integer> MAX_STACK_SIZE = new class_9331<>();
}
