// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends net.minecraft.world.entity.Entity {
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    private final AttributeInstance maxHealth = new AttributeInstance(20.0D);
    private final Inventory inventory = new Inventory(this);
    private float health = 20.0F;

    public Player(net.minecraft.world.level.Level level, java.util.UUID uuid) { super(level, uuid, 0.6D, 1.8D); }
    public AttributeInstance getAttribute(String attribute) { return Attributes.MAX_HEALTH.equals(attribute) ? maxHealth : null; }
    public float getMaxHealth() { return (float) maxHealth.getValue(); }
    public float getHealth() { return health; }
    /**
     * Not clamped here; Minecraft limits health to between 0 and max health.
     */
    public void setHealth(float health) { this.health = health; }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
    public Inventory getInventory() { return inventory; }
    /**
     * Only totalExperience changes here; Minecraft also updates experienceLevel and
     * experienceProgress.
     */
    public void giveExperiencePoints(int points) { totalExperience += points; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }
    public ItemStack getMainHandItem() { return inventory.getItem(0); }
    public ItemStack getOffhandItem() { return inventory.getItem(40); }
    public void drop(ItemStack stack, boolean withThrower) { level().addFreshEntity(new ItemEntity(level(), getX(), getY(), getZ(), stack, 0, 0, 0)); }
    public net.minecraft.core.HolderLookup.Provider registryAccess() { return new net.minecraft.core.HolderLookup.Provider() {}; }
}
