// Stand-in for Minecraft's LivingEntity, with the host's tick.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.Attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    public final Map<Attribute, Double> attributes = new HashMap<>();
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public RandomSource random = new Random()::nextDouble;
    public int f_19797_, armor;
    public double x, y, z;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final EntityType<?> type;
    private final Level level;
    private float health = 20;
    private ItemStack using;
    private int useTicks;

    public LivingEntity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public boolean m_6084_() { return health > 0; }
    public float m_21223_() { return health; }
    /**
     * Health is clamped to 0 to 20 here, where Minecraft clamps to the entity's max health.
     */
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(20, health)); }
    /**
     * Unlike Minecraft, this skips armor, invulnerability time and the attack and hurt events,
     * posting only LivingDamageEvent and subtracting its amount.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        m_21153_(health - event.getAmount());
        return true;
    }
    /**
     * Always replaces an effect of the same kind and returns true, where Minecraft merges effects
     * and can refuse one.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.effect, effect); return true; }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public int m_21230_() { return armor; }
    public double m_21133_(Attribute attribute) { return attributes.getOrDefault(attribute, 0.0); }
    public RandomSource m_217043_() { return random; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public void m_6672_(InteractionHand hand) { using = m_21120_(hand); useTicks = using.m_41720_().m_8105_(using); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20205_() { return type.width(); }
    public float m_20206_() { return type.height(); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        for (MobEffectInstance effect : List.copyOf(effects.values())) {
            if (effect.effect.m_6584_(effect.duration, effect.amplifier)) effect.effect.m_6742_(this, effect.amplifier);
            if (--effect.duration <= 0) effects.remove(effect.effect, effect);
        }
        if (using != null && --useTicks == 0) {
            ItemStack used = new ItemStack(using.m_41720_(), using.m_41613_());
            using.m_41720_().m_5922_(using, level, this);
            using = null;
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used));
        }
        f_19797_++;
    }

    public interface RandomSource { double m_188500_(); }
}
