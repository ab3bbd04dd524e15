// Stand-in for Fabric API's TooltipComponentCallback: the first component that is not null wins.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Objects;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_5632;
import net.minecraft.class_5684;

public interface TooltipComponentCallback {
    Event<TooltipComponentCallback> EVENT = new Event<>(ls -> data -> ls.stream()
            .map(l -> l.getComponent(data)).filter(Objects::nonNull).findFirst().orElse(null));

    class_5684 getComponent(class_5632 data);
}
