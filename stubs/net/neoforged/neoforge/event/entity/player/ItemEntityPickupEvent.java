// Stand-in for NeoForge's ItemEntityPickupEvent.Pre.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.util.TriState;

public final class ItemEntityPickupEvent {
    public static final class Pre {
        private final Player player;
        private final ItemEntity itemEntity;
        private TriState canPickup = TriState.DEFAULT;

        public Pre(Player player, ItemEntity itemEntity) { this.player = player; this.itemEntity = itemEntity; }
        public Player getPlayer() { return player; }
        public ItemEntity getItemEntity() { return itemEntity; }
        public void setCanPickup(TriState canPickup) { this.canPickup = canPickup; }
        public TriState canPickup() { return canPickup; }
    }
}
