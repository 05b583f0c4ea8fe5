/*
 * Copies a player's Curios accessory inventory into a data tag and later loads it back, through
 * the Curios API; when the player has no Curios inventory, capture and restore do nothing.
 */
package io.github.elvitec.recoveryorb.neoforge.compat;

import io.github.elvitec.recoveryorb.RecoveryOrbLogic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;

import top.theillusivec4.curios.api.CuriosApi;

public final class CuriosIntegration {
    public static void capture(ServerPlayer player, CompoundTag data) {
        CuriosApi.getCuriosInventory(player).ifPresent(handler ->
                RecoveryOrbLogic.putCurios(data, handler.saveInventory(true)));
    }

    public static void restore(ServerPlayer player, CompoundTag data) {
        ListTag saved = RecoveryOrbLogic.getCurios(data);
        // An empty saved list means nothing was captured, so the player's current curios are left
        // alone.
        if (!saved.isEmpty()) {
            CuriosApi.getCuriosInventory(player).ifPresent(handler -> handler.loadInventory(saved));
        }
    }
}
