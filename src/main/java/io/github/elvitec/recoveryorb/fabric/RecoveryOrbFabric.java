package io.github.elvitec.recoveryorb.fabric;

import io.github.elvitec.recoveryorb.RecoveryOrb;
import io.github.elvitec.recoveryorb.RecoveryOrbLogic;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1792;

/**
 * Fabric entry point that wires the shared recovery orb logic into server events.
 */
public final class RecoveryOrbFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        RecoveryOrb.init();

        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
            if (entity instanceof net.minecraft.class_3222 player) {
                // The orb is skipped when a totem will save the player, so no orb is made for a
                // death that does not happen.
                if (RecoveryOrbLogic.canCreateOrb(player) && !willUseVanillaTotem(player, source)) {
                    RecoveryOrbLogic.createOrb(player, null);
                }
            }
            // Always returning true lets the death go ahead; this handler only records the orb and
            // never cancels death.
            return true;
        });

        // Runs on every copy, whether or not the player died, so the lost hearts carry over to the
        // new player entity.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> RecoveryOrbLogic.copyLostHearts(oldPlayer, newPlayer));

        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (net.minecraft.class_3222 player : level.method_18456()) {
                // Dead or dying players are skipped so that an orb is never recovered during
                // death.
                if (!player.method_5805() || player.method_29504() || player.method_6032() <= 0.0F) {
                    continue;
                }

                for (net.minecraft.class_1542 orb : level.method_8390(net.minecraft.class_1542.class,
                        player.method_5829().method_1014(0.75D),
                        entity -> entity.method_6983().method_31574((class_1792) RecoveryOrb.RECOVERY_ORB.get()))) {
                    // Stops after the first successful recovery, so at most one orb is used per
                    // player per tick.
                    if (RecoveryOrbLogic.recover(player, orb)) {
                        break;
                    }
                }
            }
        });
    }

    private static boolean willUseVanillaTotem(net.minecraft.class_3222 player, net.minecraft.class_1282 source) {
        // Damage with this tag bypasses totems, so no totem is counted.
        if (source.method_48789(net.minecraft.class_8103.field_42242)) {
            return false;
        }
        return player.method_6047().method_31574(net.minecraft.class_1802.field_8288)
                || player.method_6079().method_31574(net.minecraft.class_1802.field_8288);
    }
}
