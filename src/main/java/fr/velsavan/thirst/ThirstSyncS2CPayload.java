/*
 * Carries thirst, water saturation and food saturation from server to client under the
 * thirst:sync_thirst id. The codec writes the int and then the two floats, and reads them back in
 * the same order, so writer and reader must change together.
 */
package fr.velsavan.thirst;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ThirstSyncS2CPayload(
        int thirst,
        float waterSaturation,
        float foodSaturation
) implements class_8710 {

    public static final class_8710.class_9154<ThirstSyncS2CPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("thirst", "sync_thirst"));

    public static final class_9139<class_9129, ThirstSyncS2CPayload> CODEC =
            class_9139.method_56438(
                    (p, buf) -> {
                        buf.method_10804(p.thirst);
                        buf.method_52941(p.waterSaturation);
                        buf.method_52941(p.foodSaturation);
                    },
                    buf -> new ThirstSyncS2CPayload(
                            buf.method_10816(),
                            buf.readFloat(),
                            buf.readFloat()
                    )
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
