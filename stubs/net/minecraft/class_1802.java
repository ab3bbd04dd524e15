// Stand-in for Minecraft's Items: the ones the mod and the example use, each with its registry id.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8574 = register("potion",
            new class_1792().component(class_9334.MAX_STACK_SIZE, 1));
    public static final class_1792 COOKED_BEEF = register("cooked_beef",
            new class_1792().component(class_9334.field_50075, new class_4174(8, 12.8f)));
    public static final class_1792 MELON_SLICE = register("melon_slice",
            new class_1792().component(class_9334.field_50075, new class_4174(2, 1.2f)));
    public static final class_1792 STICK = register("stick", new class_1792());

    private static class_1792 register(String path, class_1792 item) {
        return class_7923.field_41178.register(class_2960.method_60655("minecraft", path), item);
    }
}
