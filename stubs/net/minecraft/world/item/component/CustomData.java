// Stand-in for Minecraft's CustomData.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public record CustomData(CompoundTag tag) {
    public static void set(Class<CustomData> type, ItemStack stack, CompoundTag tag) { stack.set(type, new CustomData(tag.copy())); }
    public CompoundTag copyTag() { return tag.copy(); }
}
