// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public interface Items {
    Item TOTEM_OF_UNDYING = new Item(new Item.Properties().stacksTo(1));
}
