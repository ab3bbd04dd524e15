// Stand-in for Minecraft's PacketByteBuf: Netty's buffer, with Minecraft's VarInt.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class class_2540 {
    private final ByteBuf parent = Unpooled.buffer();

    /** Seven bits a byte, lowest first; the high bit says another byte follows. */
    public class_2540 method_10804(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) parent.writeByte(value & 0x7F | 0x80);
        parent.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        // No five-byte limit, unlike Minecraft, which rejects longer VarInts.
        for (int shift = 0; ; shift += 7) {
            byte b = parent.readByte();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    public class_2540 method_52941(float value) {
        parent.writeFloat(value);
        return this;
    }

    public float readFloat() { return parent.readFloat(); }
}
