// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.*;

public class Item {
    public Item(Properties properties) {}

    public InteractionResultHolder<ItemStack> use(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public static class Properties {
        /**
         * The size is ignored here, unlike Minecraft.
         */
        public Properties stacksTo(int maxStackSize) { return this; }
        public Properties fireResistant() { return this; }
    }
}
