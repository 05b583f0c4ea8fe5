// Stand-in for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ServerLivingEntityEvents {
    Event<AllowDeath> ALLOW_DEATH = new Event<>();

    interface AllowDeath {
        boolean allowDeath(net.minecraft.world.entity.Entity entity, net.minecraft.world.damagesource.DamageSource source, float amount);
    }
}
