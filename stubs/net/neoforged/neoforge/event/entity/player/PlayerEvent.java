// Stand-in for NeoForge's PlayerEvent.Clone.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public final class PlayerEvent {
    /**
     * Curios-less record; NeoForge's Clone also offers isWasDeath().
     */
    public record Clone(Player getEntity, Player getOriginal) {}
}
