// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/**
 * Has one entity; the game also keeps a direct entity.
 */
public record DamageSource(Holder<DamageType> type, Entity m_7639_) {
    public DamageSource(Holder<DamageType> type) { this(type, null); }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.key().equals(key); }
    public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(type.key().location()); }
}
