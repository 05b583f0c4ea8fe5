// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.UUID;

public class CompoundTag extends java.util.HashMap<String, Object> implements Tag {
    public boolean contains(String key) { return containsKey(key); }
    public void putInt(String key, int value) { put(key, value); }
    public int getInt(String key) { return get(key) instanceof Integer value ? value : 0; }
    public void putUUID(String key, UUID value) { put(key, value); }
    public boolean hasUUID(String key) { return get(key) instanceof UUID; }
    public UUID getUUID(String key) { return (UUID) get(key); }
    /**
     * The type is ignored here; Minecraft returns an empty list when the elements differ in type.
     */
    public ListTag getList(String key, int type) { return get(key) instanceof ListTag list ? list : new ListTag(); }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }
}
