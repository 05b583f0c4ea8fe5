// Stand-in for NeoForge's LivingDeathEvent.
package net.neoforged.neoforge.event.entity.living;

public record LivingDeathEvent(net.minecraft.world.entity.Entity getEntity) {}
