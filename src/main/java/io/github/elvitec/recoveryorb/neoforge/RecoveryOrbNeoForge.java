/*
 * Wires the shared logic into NeoForge events. The constructor registers the items and three
 * listeners. On a player's death it gathers Curios and Cosmetic Armor data when those mods are
 * loaded, then creates an orb. On respawn clone it carries the heart loss over, and on touching an
 * orb it runs recovery, then restores the optional data. Every orb pickup is cancelled, so the orb
 * item never enters an inventory.
 */
package io.github.elvitec.recoveryorb.neoforge;

import io.github.elvitec.recoveryorb.RecoveryOrb;
import io.github.elvitec.recoveryorb.RecoveryOrbLogic;
import io.github.elvitec.recoveryorb.neoforge.compat.CosmeticArmorIntegration;
import io.github.elvitec.recoveryorb.neoforge.compat.CuriosIntegration;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@Mod(RecoveryOrb.MOD_ID)
public final class RecoveryOrbNeoForge {
    /**
     * Checked once when the class loads; integration classes are called only when their mod is
     * present.
     */
    private static final boolean CURIOS = ModList.get().isLoaded("curios");
    private static final boolean COSMETIC_ARMOR = ModList.get().isLoaded("cosmeticarmorreworked");

    public RecoveryOrbNeoForge() {
        RecoveryOrb.init();
        NeoForge.EVENT_BUS.addListener(this::onDeath);
        NeoForge.EVENT_BUS.addListener(this::onClone);
        NeoForge.EVENT_BUS.addListener(this::onPickup);
    }

    private void onDeath(LivingDeathEvent event) {
        // No orb is made for a player who is at one heart or less.
        if (!(event.getEntity() instanceof ServerPlayer player) || !RecoveryOrbLogic.canCreateOrb(player)) {
            return;
        }

        CompoundTag optionalData = RecoveryOrbLogic.newOptionalData();
        if (CURIOS) {
            CuriosIntegration.capture(player, optionalData);
        }
        if (COSMETIC_ARMOR) {
            CosmeticArmorIntegration.capture(player, optionalData);
        }
        RecoveryOrbLogic.createOrb(player, optionalData);
    }

    private void onClone(PlayerEvent.Clone event) {
        if (event.getOriginal() instanceof ServerPlayer oldPlayer && event.getEntity() instanceof ServerPlayer newPlayer) {
            RecoveryOrbLogic.copyLostHearts(oldPlayer, newPlayer);
        }
    }

    private void onPickup(ItemEntityPickupEvent.Pre event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) {
            return;
        }

        ItemEntity orb = event.getItemEntity();
        if (!orb.getItem().is(RecoveryOrb.RECOVERY_ORB.get())) {
            return;
        }

        // Read before recover, because a successful recover discards the orb.
        CompoundTag data = RecoveryOrbLogic.getOrbData(orb);
        if (!RecoveryOrbLogic.recover(player, orb)) {
            // Non-owners and orbs without matching data cannot take the item.
            event.setCanPickup(TriState.FALSE);
            return;
        }

        if (CURIOS) {
            CuriosIntegration.restore(player, data);
        }
        if (COSMETIC_ARMOR) {
            CosmeticArmorIntegration.restore(player, data);
        }
        // Cancelled even on success, since the contents were already restored and the orb
        // discarded.
        event.setCanPickup(TriState.FALSE);
    }
}
