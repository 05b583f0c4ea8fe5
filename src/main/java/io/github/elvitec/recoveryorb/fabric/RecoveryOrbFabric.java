/*
 * Connects shared orb logic to Fabric server events. When a player is about to die and no held
 * totem will save them, an orb is created. On respawn, the old and new player are passed to
 * copyLostHearts. At the end of each world tick, living players pick up nearby orb items through
 * recover.
 */
package io.github.elvitec.recoveryorb.fabric;

import io.github.elvitec.recoveryorb.RecoveryOrb;
import io.github.elvitec.recoveryorb.RecoveryOrbLogic;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;

public final class RecoveryOrbFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        RecoveryOrb.init();

        // Returning true always lets the death go ahead, so this hook only adds the orb as a side
        // effect.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
            if (entity instanceof ServerPlayer player) {
                if (RecoveryOrbLogic.canCreateOrb(player) && !willUseVanillaTotem(player, source)) {
                    RecoveryOrbLogic.createOrb(player, null);
                }
            }
            return true;
        });

        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> RecoveryOrbLogic.copyLostHearts(oldPlayer, newPlayer));

        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (ServerPlayer player : level.players()) {
                // Skipping dead or dying players stops a corpse from picking up an orb.
                if (!player.isAlive() || player.isDeadOrDying() || player.getHealth() <= 0.0F) {
                    continue;
                }

                // The search box is the player's box grown 0.75 blocks on every side, and it keeps
                // only item entities holding a recovery orb.
                for (ItemEntity orb : level.getEntitiesOfClass(ItemEntity.class,
                        player.getBoundingBox().inflate(0.75D),
                        entity -> entity.getItem().is(RecoveryOrb.RECOVERY_ORB.get()))) {
                    // The loop stops after the first successful recovery, so each player recovers
                    // at most one orb per tick.
                    if (RecoveryOrbLogic.recover(player, orb)) {
                        break;
                    }
                }
            }
        });
    }

    /**
     * Damage that bypasses invulnerability returns false, so an orb is still made even with a
     * totem in hand.
     */
    private static boolean willUseVanillaTotem(ServerPlayer player, DamageSource source) {
        if (source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            return false;
        }
        return player.getMainHandItem().is(Items.TOTEM_OF_UNDYING)
                || player.getOffhandItem().is(Items.TOTEM_OF_UNDYING);
    }
}
