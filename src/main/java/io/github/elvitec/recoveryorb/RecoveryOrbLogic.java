/*
 * Turns a player's death into a recoverable orb and back again. createOrb snapshots inventory,
 * experience and any extra compat data into the orb stack's custom data, then wipes the player. It
 * also lowers max health by one heart through a single persistent modifier and spawns a floating,
 * invulnerable item entity. recover checks the item and its owner, restores the snapshot and gives
 * one heart back. The heart loss adds up over deaths, is carried across respawn by copyLostHearts,
 * and the artificial heart also takes one step off it.
 */
package io.github.elvitec.recoveryorb;

import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class RecoveryOrbLogic {
    /**
     * Id of the one MAX_HEALTH modifier holding the summed heart loss; reusing the id lets each
     * add or remove replace it instead of stacking new modifiers.
     */
    private static final ResourceLocation LOST_HEARTS = ResourceLocation.fromNamespaceAndPath(RecoveryOrb.MOD_ID, "lost_hearts");
    private static final String OWNER = "Owner";
    private static final String INVENTORY = "Inventory";
    private static final String EXPERIENCE = "Experience";
    private static final String CURIOS = "Curios";
    private static final String COSMETIC_ARMOR = "CosmeticArmor";

    public static boolean canCreateOrb(ServerPlayer player) {
        // Max health must be strictly above one heart (2.0); the 0.0001 margin keeps a float that
        // is only barely above 2.0 from counting.
        return player.getMaxHealth() > 2.0001F;
    }

    /**
     * optionalData may be null; only its Curios and CosmeticArmor entries are copied into the orb,
     * and any other keys are dropped.
     */
    public static ItemEntity createOrb(ServerPlayer player, CompoundTag optionalData) {
        CompoundTag data = new CompoundTag();
        data.putUUID(OWNER, player.getUUID());
        data.put(INVENTORY, player.getInventory().save(new ListTag()));
        // A negative total is stored as 0, so recovery never takes experience away.
        data.putInt(EXPERIENCE, Math.max(0, player.totalExperience));
        if (optionalData != null) {
            if (optionalData.contains(CURIOS)) {
                data.put(CURIOS, optionalData.get(CURIOS));
            }
            if (optionalData.contains(COSMETIC_ARMOR)) {
                data.put(COSMETIC_ARMOR, optionalData.get(COSMETIC_ARMOR));
            }
        }

        // The snapshot above has to be taken before these clears, or the orb would store an empty
        // inventory and zero experience.
        player.getInventory().clearContent();
        clearExperience(player);
        addLostHeart(player);

        ItemStack stack = new ItemStack(RecoveryOrb.RECOVERY_ORB.get());
        // This custom data is the only link between the orb and its owner; recover, getOrbData and
        // getOwner read it back.
        CustomData.set(DataComponents.CUSTOM_DATA, stack, data);

        // Spawned half a block above the player's feet, and never below the world, with zero velocity;
        // with gravity off it stays there.
        ItemEntity orb = new ItemEntity(player.level(), player.getX(), Math.max(player.getY(), player.level().getMinBuildHeight()) + 0.5D, player.getZ(), stack, 0, 0, 0);
        orb.setNeverPickUp();
        orb.setUnlimitedLifetime();
        orb.setNoGravity(true);
        orb.setInvulnerable(true);
        // Sets the owner as the item's target; recovery still checks ownership from the stored
        // Owner UUID.
        orb.setTarget(player.getUUID());
        player.level().addFreshEntity(orb);
        return orb;
    }

    /**
     * Returns false and changes nothing unless the entity holds a recovery orb whose stored Owner
     * matches this player. On success it restores items, adds the saved experience back as points,
     * removes one heart of loss and discards the orb. Curios and cosmetic data are not restored
     * here.
     */
    public static boolean recover(ServerPlayer player, ItemEntity orb) {
        ItemStack stack = orb.getItem();
        if (!stack.is(RecoveryOrb.RECOVERY_ORB.get())) {
            return false;
        }
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return false;
        }
        CompoundTag data = customData.copyTag();
        if (!data.hasUUID(OWNER) || !player.getUUID().equals(data.getUUID(OWNER))) {
            return false;
        }

        // getList yields an empty list when the key is missing, so an orb without an inventory
        // entry restores no items.
        restoreInventory(player, data.getList(INVENTORY, Tag.TAG_COMPOUND));
        player.giveExperiencePoints(Math.max(0, data.getInt(EXPERIENCE)));
        removeLostHeart(player);
        orb.discard();
        return true;
    }

    /**
     * Always returns a tag: a new empty one when there is no custom data, otherwise a copy. Edits
     * to it only stick after putOrbData.
     */
    public static CompoundTag getOrbData(ItemEntity orb) {
        CustomData customData = orb.getItem().get(DataComponents.CUSTOM_DATA);
        return customData == null ? new CompoundTag() : customData.copyTag();
    }

    public static void putOrbData(ItemEntity orb, CompoundTag data) {
        CustomData.set(DataComponents.CUSTOM_DATA, orb.getItem(), data);
    }

    public static void useArtificialHeart(ServerPlayer player) {
        removeLostHeart(player);
    }

    public static boolean hasLostHeart(ServerPlayer player) {
        AttributeInstance attribute = player.getAttribute(Attributes.MAX_HEALTH);
        return attribute != null && attribute.hasModifier(LOST_HEARTS);
    }

    /**
     * Respawn creates a new player object, so the loss is re-added on it with the same amount.
     * Health is then clamped to the lowered max.
     */
    public static void copyLostHearts(ServerPlayer oldPlayer, ServerPlayer newPlayer) {
        AttributeInstance oldAttribute = oldPlayer.getAttribute(Attributes.MAX_HEALTH);
        AttributeInstance newAttribute = newPlayer.getAttribute(Attributes.MAX_HEALTH);
        if (oldAttribute == null || newAttribute == null) {
            return;
        }
        AttributeModifier modifier = oldAttribute.getModifier(LOST_HEARTS);
        if (modifier != null) {
            newAttribute.addOrReplacePermanentModifier(new AttributeModifier(LOST_HEARTS, modifier.amount(), AttributeModifier.Operation.ADD_VALUE));
            if (newPlayer.getHealth() > newPlayer.getMaxHealth()) {
                newPlayer.setHealth(newPlayer.getMaxHealth());
            }
        }
    }

    /**
     * Null when the orb has no stored owner.
     */
    public static UUID getOwner(ItemEntity orb) {
        CompoundTag data = getOrbData(orb);
        return data.hasUUID(OWNER) ? data.getUUID(OWNER) : null;
    }

    /**
     * Each call lowers the modifier by 2.0, one heart. Example: with base 20 and an existing -16,
     * the new amount is -18 and max health is 2. A further call would give -20 and max 0, which is
     * below 2.0. The correction of 2.0 then sets it back to -18.
     */
    private static void addLostHeart(ServerPlayer player) {
        AttributeInstance attribute = player.getAttribute(Attributes.MAX_HEALTH);
        if (attribute == null) {
            return;
        }
        AttributeModifier existing = attribute.getModifier(LOST_HEARTS);
        double current = existing == null ? 0.0D : existing.amount();
        attribute.addOrReplacePermanentModifier(new AttributeModifier(LOST_HEARTS, current - 2.0D, AttributeModifier.Operation.ADD_VALUE));
        // Never drop the player below one heart of max health
        if (player.getMaxHealth() < 2.0F) {
            double correction = 2.0D - player.getMaxHealth();
            attribute.addOrReplacePermanentModifier(new AttributeModifier(LOST_HEARTS, current - 2.0D + correction, AttributeModifier.Operation.ADD_VALUE));
        }
        // A lower max does not by itself lower current health, so it is clamped here.
        if (player.getHealth() > player.getMaxHealth()) {
            player.setHealth(player.getMaxHealth());
        }
    }

    /**
     * Undoes one heart of loss by adding 2.0 and drops the modifier once the total is about zero
     * or above; the 0.001 tolerance covers float drift. Example: -2 becomes 0 and is removed,
     * while -6 becomes -4 and is kept. A loss under one heart, such as -1 left by a floor
     * correction, is removed outright.
     */
    private static void removeLostHeart(ServerPlayer player) {
        AttributeInstance attribute = player.getAttribute(Attributes.MAX_HEALTH);
        if (attribute == null) {
            return;
        }
        AttributeModifier existing = attribute.getModifier(LOST_HEARTS);
        if (existing == null) {
            return;
        }
        double amount = existing.amount() + 2.0D;
        if (amount >= -1.0E-3D) {
            attribute.removeModifier(LOST_HEARTS);
        } else {
            attribute.addOrReplacePermanentModifier(new AttributeModifier(LOST_HEARTS, amount, AttributeModifier.Operation.ADD_VALUE));
        }
    }

    /**
     * Loads the saved list into a scratch Inventory so its slot numbers match the live one. Each
     * saved stack goes back to its own slot if that slot is empty; otherwise it is added wherever
     * it fits.
     */
    private static void restoreInventory(ServerPlayer player, ListTag saved) {
        Inventory recovered = new Inventory(player);
        recovered.load(saved);
        Inventory live = player.getInventory();
        for (int slot = 0; slot < recovered.getContainerSize(); slot++) {
            ItemStack stack = recovered.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }
            if (live.getItem(slot).isEmpty()) {
                live.setItem(slot, stack.copy());
            } else {
                ItemStack remainder = stack.copy();
                // add may take only part of the stack and shrink remainder, so both a false result
                // and a non-empty remainder send the leftover to a drop at the player.
                if (!live.add(remainder) || !remainder.isEmpty()) {
                    player.drop(remainder, false);
                }
            }
        }
        live.setChanged();
    }

    /**
     * All three experience fields are zeroed together; recover gives back the saved total as
     * points, from which levels are recomputed.
     */
    private static void clearExperience(ServerPlayer player) {
        player.experienceLevel = 0;
        player.totalExperience = 0;
        player.experienceProgress = 0.0F;
    }

    /**
     * These helpers let integrations store and read their captured state under the same keys that
     * createOrb copies.
     */
    public static CompoundTag newOptionalData() {
        return new CompoundTag();
    }

    public static void putCurios(CompoundTag target, ListTag curios) {
        target.put(CURIOS, curios);
    }

    /**
     * Yields an empty list when the source has no Curios entry.
     */
    public static ListTag getCurios(CompoundTag source) {
        return source.getList(CURIOS, Tag.TAG_COMPOUND);
    }

    public static void putCosmeticArmor(CompoundTag target, CompoundTag armor) {
        target.put(COSMETIC_ARMOR, armor);
    }

    public static CompoundTag getCosmeticArmor(CompoundTag source) {
        return source.getCompound(COSMETIC_ARMOR);
    }
}
