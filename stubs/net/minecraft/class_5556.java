// Stand-in for Minecraft's LeveledCauldronBlock: a cauldron with a level from 1 to 3.
package net.minecraft;

public class class_5556 extends class_2248 {
    public static final class_2758 field_27206 = new class_2758("level", 1, 3);

    public class_5556(String name) { super(name, field_27206); }
}
