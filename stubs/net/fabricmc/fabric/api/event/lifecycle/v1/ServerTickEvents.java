// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ServerTickEvents {
    Event<EndWorldTick> END_WORLD_TICK = new Event<>();

    interface EndWorldTick {
        void onEndTick(net.minecraft.world.level.Level world);
    }
}
