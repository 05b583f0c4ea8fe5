// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft.tags;

public interface DamageTypeTags {
    TagKey BYPASSES_INVULNERABILITY = new TagKey("bypasses_invulnerability");

    record TagKey(String name) {}
}
