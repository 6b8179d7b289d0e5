/*
 * Names the bleeding damage type in the mod's namespace and builds damage sources that use it.
 */
package com.brimelio.bleeding.damage;

import com.brimelio.bleeding.BleedingMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

public final class BleedingDamage {
	public static final ResourceKey<DamageType> BLEEDING = ResourceKey.m_135785_(
			Registries.f_268580_,
			ResourceLocation.fromNamespaceAndPath(BleedingMod.MOD_ID, "bleeding"));

	private BleedingDamage() {}

	/**
	 * Builds a new DamageSource on each call from the entry that m_246971_ returns for BLEEDING.
	 * That entry comes from the given level's registries and is looked up again at every call
	 * rather than cached.
	 */
	public static DamageSource source(Level level) {
		return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(BLEEDING)); }
}
