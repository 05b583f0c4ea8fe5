// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    private final ItemStack stack;

    public ItemEntity(net.minecraft.world.level.Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        super(level, UUID.randomUUID(), 0.25D, 0.25D);
        setPos(x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }
    /**
     * These are empty here; Minecraft stores each of these settings.
     */
    public void setNeverPickUp() {}
    public void setUnlimitedLifetime() {}
    public void setTarget(UUID target) {}
}
