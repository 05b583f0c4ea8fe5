// Stand-in for Cosmetic Armor Reworked's CAStacksBase.
package lain.mods.cos.api.inventory;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class CAStacksBase {
    private ListTag stacks = new ListTag();

    public CAStacksBase() { stacks.addAll(java.util.Collections.nCopies(4, ItemStack.EMPTY)); }
    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return (ItemStack) stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

    /**
     * The provider is unused here; entries are copied as objects, not written as item NBT.
     */
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.put("Items", stacks.copy());
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) { stacks = tag.getList("Items", Tag.TAG_COMPOUND).copy(); }
}
