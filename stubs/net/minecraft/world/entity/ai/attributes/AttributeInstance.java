// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final double base;
    private final HashMap<ResourceLocation, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(double base) { this.base = base; }
    /**
     * Adds every amount unclamped; Minecraft clamps the result to the attribute's range.
     */
    public double getValue() { return base + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum(); }
    public boolean hasModifier(ResourceLocation id) { return modifiers.containsKey(id); }
    public AttributeModifier getModifier(ResourceLocation id) { return modifiers.get(id); }
    public void addOrReplacePermanentModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public void removeModifier(ResourceLocation id) { modifiers.remove(id); }
}
