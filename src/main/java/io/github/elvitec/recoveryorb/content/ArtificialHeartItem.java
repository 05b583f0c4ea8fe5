package io.github.elvitec.recoveryorb.content;

import io.github.elvitec.recoveryorb.RecoveryOrbLogic;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Gives back one lost heart when used, and is used up doing so.
 */
public final class ArtificialHeartItem extends Item {
    public ArtificialHeartItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // This is the held stack itself, so shrinking it takes the item from the hand.
        ItemStack stack = player.getItemInHand(hand);
        // Only the server's player regains hearts; a player with no lost heart keeps the item.
        if (!(player instanceof ServerPlayer serverPlayer) || !RecoveryOrbLogic.hasLostHeart(serverPlayer)) {
            return InteractionResultHolder.pass(stack);
        }

        RecoveryOrbLogic.useArtificialHeart(serverPlayer);
        // One use takes one item, so a stack of 10 becomes 9.
        stack.shrink(1);
        // Consume marks the use as done.
        return InteractionResultHolder.consume(stack);
    }
}
