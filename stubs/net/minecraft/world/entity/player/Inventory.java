// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];

    public Inventory(Player player) { clearContent(); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
    public void setChanged() {}

    /**
     * Uses only the first empty slot below 36 and never merges into a matching stack, as Minecraft
     * does.
     */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < 36; slot++) {
            if (items[slot].isEmpty()) {
                items[slot] = stack.copy();
                stack.shrink(stack.getCount());
                return true;
            }
        }
        return false;
    }

    public ListTag save(ListTag list) {
        Arrays.stream(items).forEach(stack -> list.add(stack.copy()));
        return list;
    }

    public void load(ListTag list) {
        for (int slot = 0; slot < list.size(); slot++) {
            items[slot] = ((ItemStack) list.get(slot)).copy();
        }
    }
}
