// Stand-in for Minecraft's World: block states and fluids by position, and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>("minecraft:overworld");

    public record Sound(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {}

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_3611> fluids = new HashMap<>();
    public final List<Sound> sounds = new ArrayList<>();
    public boolean client;

    public boolean method_8608() { return client; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.AIR.method_9564()); }
    /**
     * Fluids live apart from block states, which hold them in Minecraft.
     */
    public class_3610 method_8316(class_2338 pos) { return new class_3610(fluids.getOrDefault(pos, class_3612.EMPTY)); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return !state.equals(blocks.put(pos, state)); }
    public void setFluid(class_2338 pos, class_3611 fluid) { fluids.put(pos, fluid); }

    /**
     * Only records the sound; Minecraft sends or plays it.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(except, x, y, z, sound, category, volume, pitch));
    }
}
