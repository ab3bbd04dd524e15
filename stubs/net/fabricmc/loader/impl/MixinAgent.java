// Stand-in for Fabric Loader's launcher: a Java agent that applies the mixin configs fabric.mod.json names to the game's classes as they load.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        for (JsonElement config : FabricLoader.modJson().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        IMixinTransformer transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft/ classes get mixins, unlike Fabric, which transforms any
                // class it loads.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                String className = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM drops what a transformer throws: say it, or the class loads without its mixins unseen.
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }
}
