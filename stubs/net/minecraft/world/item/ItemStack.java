// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;

public final class ItemStack implements net.minecraft.nbt.Tag {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    /**
     * Empty stacks give null here; Minecraft returns air.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public boolean is(Item item) { return getItem() == item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
    public <T> T get(Class<T> type) { return type.cast(components.get(type)); }
    public <T> void set(Class<T> type, T value) { components.put(type, value); }

    @Override
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
}
