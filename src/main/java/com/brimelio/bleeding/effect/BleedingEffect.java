/*
 * Defines the harmful, blood-red bleeding effect. m_6584_ returns true on ticks where the duration
 * is a multiple of the interval for the current stage. m_6742_ deals the configured pulse damage
 * as bleeding damage without taking m_21223_ below 1.
 */
package com.brimelio.bleeding.effect;

import com.brimelio.bleeding.BleedingConfig;
import com.brimelio.bleeding.BleedingRules;
import com.brimelio.bleeding.damage.BleedingDamage;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class BleedingEffect extends MobEffect {
	private static final int BLOOD_RED = 0xB51E2E;

	public BleedingEffect() {
		super(MobEffectCategory.HARMFUL, BLOOD_RED); }

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Returns early when m_5776_ is true on the entity's level, or when m_21223_ has no room
		// left above the 1.0 floor.
		if (entity.m_9236_().m_5776_() || entity.m_21223_() <= 1.0F) return;
		float configuredDamage = BleedingConfig.DAMAGE_PER_PULSE.get().floatValue();
		// Bleeding never takes the entity below one health point.
		float nonlethalDamage = Math.min(configuredDamage, entity.m_21223_() - 1.0F);
		// With 1.0 damage per pulse and 1.5 left, only 0.5 is dealt; this guard skips calls that
		// would deal no damage.
		if (nonlethalDamage > 0.0F)
			entity.m_6469_(BleedingDamage.source(entity.m_9236_()), nonlethalDamage);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		int interval = BleedingRules.stageInterval(
				amplifier,
				BleedingConfig.STAGE_ONE_INTERVAL.get(),
				BleedingConfig.STAGE_TWO_INTERVAL.get(),
				BleedingConfig.STAGE_THREE_INTERVAL.get(),
				BleedingConfig.STAGE_FOUR_INTERVAL.get());
		// At amplifier 1 with the default 40-tick interval, this is true only when duration is 40,
		// 80, 120 and so on. stageInterval never returns 0, so the modulo cannot divide by zero.
		return duration % interval == 0;
	}

	/**
	 * Returning an empty list means no item is registered as a cure for this effect.
	 */
	@Override
	public List<ItemStack> getCurativeItems() { return List.of(); }
}
