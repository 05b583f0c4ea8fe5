// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags.TagKey;

public record DamageSource(TagKey... tags) {
    public boolean is(TagKey tag) { return java.util.List.of(tags).contains(tag); }
}
