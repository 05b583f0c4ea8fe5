package io.github.elvitec.recoveryorb.neoforge.compat;

import io.github.elvitec.recoveryorb.RecoveryOrbLogic;

import lain.mods.cos.api.CosArmorAPI;
import lain.mods.cos.api.inventory.CAStacksBase;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Copies Cosmetic Armor Reworked slots into and out of the orb's data tag, alongside the vanilla inventory.
 */
public final class CosmeticArmorIntegration {
    /**
     * Saves the slots into the orb's data, then empties them, so the items are not both on the
     * player and in the orb.
     */
    public static void capture(ServerPlayer player, CompoundTag data) {
        CAStacksBase stacks = CosArmorAPI.getCAStacks(player.getUUID());
        RecoveryOrbLogic.putCosmeticArmor(data, stacks.serializeNBT(player.registryAccess()));
        // Clearing comes after saving; the other way round would save empty slots.
        for (int slot = 0; slot < stacks.getSlots(); slot++) {
            stacks.setStackInSlot(slot, ItemStack.EMPTY);
        }
    }

    public static void restore(ServerPlayer player, CompoundTag data) {
        CompoundTag saved = RecoveryOrbLogic.getCosmeticArmor(data);
        // An empty saved tag skips loading, leaving the player's current cosmetic armour untouched.
        if (!saved.isEmpty()) {
            CosArmorAPI.getCAStacks(player.getUUID()).deserializeNBT(player.registryAccess(), saved);
        }
    }
}
