// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public record EntityType<T extends LivingEntity>(String id, BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
    public static final EntityType<Cow> f_20557_ = new EntityType<>("cow", Cow::new, 0.9F, 1.4F);
    public static final EntityType<Zombie> f_20501_ = new EntityType<>("zombie", Zombie::new, 0.6F, 1.95F);
    /**
     * Builds a plain LivingEntity, not the game's IronGolem class.
     */
    public static final EntityType<LivingEntity> f_20460_ = new EntityType<>("iron_golem", LivingEntity::new, 1.4F, 2.7F);
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return tag.contains(ResourceLocation.parse(id)); }
    public T create(Level level) { return factory.apply(this, level); }
}
