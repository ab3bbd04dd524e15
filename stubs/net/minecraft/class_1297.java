// Stand-in for Minecraft's Entity: age, UUID, position, sneaking, air and water.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public int field_6012;
    private final UUID uuid;
    public double x, y, z;
    public boolean sneaking, submerged;
    public int air = 300;

    public class_1297(UUID uuid) { this.uuid = uuid; }

    public UUID method_5667() { return uuid; }
    public boolean method_5715() { return sneaking; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public boolean method_5869() { return submerged; }
    public int method_5669() { return air; }
    public int method_5748() { return 300; }
    public class_8109 method_48923() { return new class_8109(); }

    /** One game tick of this entity. */
    public void tick() { field_6012++; }
}
