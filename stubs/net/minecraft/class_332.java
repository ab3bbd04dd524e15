// Stand-in for Minecraft's DrawContext: records each texture drawn, and fails on a texture missing from the classpath.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Draw(class_2960 texture, int x, int y, float u, float v, int width, int height) {}

    public final List<Draw> draws = new ArrayList<>();
    private final int width, height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }

    /**
     * Pipeline and texture size are ignored, and only the drawn region is recorded.
     */
    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Minecraft draws its placeholder texture instead of throwing.
        if (class_332.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        draws.add(new Draw(texture, x, y, u, v, width, height));
    }
}
