// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public interface DataComponents {
    Class<CustomData> CUSTOM_DATA = CustomData.class;
}
