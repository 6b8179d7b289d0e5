/*
 * Declares the mod's common config schema through one shared Forge builder. The static block
 * defines every value in grouped sections (sources, armorResistance, effect, items, compatibility)
 * and builds SPEC last. BleedingMod registers SPEC, and other classes read the live values through
 * each public field's get().
 */
package com.brimelio.bleeding;

import net.minecraftforge.common.ForgeConfigSpec;

public final class BleedingConfig {
	/**
	 * Used by the static block and by both helper methods. It is declared above the static block,
	 * so textual initialization order assigns it before any define call runs; below the block, the
	 * first comment() call would hit null.
	 */
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	public static final ForgeConfigSpec.DoubleValue SWORD_CHANCE;
	public static final ForgeConfigSpec.DoubleValue PROJECTILE_CHANCE;
	public static final ForgeConfigSpec.DoubleValue CREATURE_CHANCE;
	public static final ForgeConfigSpec.DoubleValue CACTUS_CHANCE;
	public static final ForgeConfigSpec.DoubleValue SHARPNESS_BONUS;
	public static final ForgeConfigSpec.DoubleValue OTHER_DAMAGE_ENCHANTMENT_BONUS;
	public static final ForgeConfigSpec.DoubleValue ARMOR_FACTOR;
	public static final ForgeConfigSpec.DoubleValue TOUGHNESS_FACTOR;
	public static final ForgeConfigSpec.DoubleValue MINIMUM_ARMOR_MULTIPLIER;
	public static final ForgeConfigSpec.IntValue DURATION_SECONDS;
	public static final ForgeConfigSpec.IntValue MAX_STAGE;
	public static final ForgeConfigSpec.DoubleValue DAMAGE_PER_PULSE;
	public static final ForgeConfigSpec.IntValue STAGE_ONE_INTERVAL;
	public static final ForgeConfigSpec.IntValue STAGE_TWO_INTERVAL;
	public static final ForgeConfigSpec.IntValue STAGE_THREE_INTERVAL;
	public static final ForgeConfigSpec.IntValue STAGE_FOUR_INTERVAL;
	public static final ForgeConfigSpec.IntValue BANDAGE_USE_TICKS;
	public static final ForgeConfigSpec.IntValue PARTICLE_INTERVAL;
	public static final ForgeConfigSpec.BooleanValue AVOID_DUPLICATE_BLEED_EFFECTS;
	public static final ForgeConfigSpec SPEC;

	static { BUILDER.comment("Bleeding source chances. Values are probabilities from 0.0 to 1.0.").push("sources"); SWORD_CHANCE = chance("swordChance",.30,"Base chance after a successful sharp-weapon hit."); PROJECTILE_CHANCE = chance("projectileChance",1.0/3.0,"Base chance after projectile damage."); CREATURE_CHANCE = chance("creatureChance",.50,"Base chance after an animal or tagged creature attacks."); CACTUS_CHANCE = chance("cactusChance",.50,"Base chance after cactus damage."); SHARPNESS_BONUS = chance("sharpnessBonusPerLevel",.04,"Added sword chance per Sharpness level."); OTHER_DAMAGE_ENCHANTMENT_BONUS = chance("otherDamageEnchantmentBonusPerLevel",.02,"Added sword chance per Smite or Bane of Arthropods level."); BUILDER.pop();
		// With the defaults, 20 armor and 8 toughness give 1 / (1 + 20*0.12 + 8*0.05) = 1 / 3.8,
		// about 0.26. BleedingRules.armorChanceMultiplier does this math and raises any result
		// below minimumChanceMultiplier up to it.
		BUILDER.comment("Armor resistance. The final multiplier is 1 / (1 + armor*factor + toughness*factor), then clamped.").push("armorResistance"); ARMOR_FACTOR = BUILDER.comment("Resistance contributed by each armor point.").defineInRange("armorFactor",.12,0,100); TOUGHNESS_FACTOR = BUILDER.comment("Resistance contributed by each armor-toughness point.").defineInRange("toughnessFactor",.05,0,100); MINIMUM_ARMOR_MULTIPLIER = chance("minimumChanceMultiplier",.05,"Lower bound for the post-armor chance multiplier; keeps extremely high modded armor finite and safe."); BUILDER.pop();
		// maxStage runs from 1 to 4 to match the four stage intervals, and
		// BleedingRules.nextAmplifier turns it into a top amplifier of maxStage - 1. The interval
		// defaults shrink from 60 to 20 ticks, so higher stages pulse more often.
		BUILDER.comment("Bleeding stages and damage. Stage I is amplifier 0; Stage IV is amplifier 3.").push("effect"); DURATION_SECONDS = BUILDER.comment("Base duration applied or refreshed by a successful bleed roll.").defineInRange("durationSeconds",30,1,3600); MAX_STAGE = BUILDER.comment("Maximum stage. This release supports up to four stages.").defineInRange("maxStage",4,1,4); DAMAGE_PER_PULSE = BUILDER.comment("Health points lost per pulse. Two health points equal one heart.").defineInRange("damagePerPulse",1.0,.05,100); STAGE_ONE_INTERVAL = interval("stageOneIntervalTicks",60,"Ticks between damage at Stage I."); STAGE_TWO_INTERVAL = interval("stageTwoIntervalTicks",40,"Ticks between damage at Stage II."); STAGE_THREE_INTERVAL = interval("stageThreeIntervalTicks",30,"Ticks between damage at Stage III."); STAGE_FOUR_INTERVAL = interval("stageFourIntervalTicks",20,"Ticks between damage at Stage IV."); PARTICLE_INTERVAL = interval("bloodParticleIntervalTicks",8,"Ticks between blood-trail particle bursts."); BUILDER.pop();
		BUILDER.push("items"); BANDAGE_USE_TICKS = BUILDER.comment("Ticks required to apply a bandage to yourself.").defineInRange("bandageUseTicks",32,1,72_000); BUILDER.pop();
		BUILDER.push("compatibility"); AVOID_DUPLICATE_BLEED_EFFECTS = BUILDER.comment("If L2Complements bleeding is active on an entity, do not also keep this mod's bleeding effect.").define("avoidDuplicateBleedEffects",true); BUILDER.pop();
		// Built only after every section has been popped, so the spec contains all the keys
		// defined above.
		SPEC = BUILDER.build(); }

	/**
	 * Shared by every probability-like value, including the per-level bonuses and the armor floor,
	 * so all of them get the same 0 to 1 range.
	 */
	private static ForgeConfigSpec.DoubleValue chance(String name, double defaultValue, String comment) {
		return BUILDER.comment(comment).defineInRange(name, defaultValue, 0, 1); }

	/**
	 * The lower bound of 1 keeps each interval a positive divisor for the duration modulo in
	 * BleedingEffect. The upper bound is 72,000 ticks.
	 */
	private static ForgeConfigSpec.IntValue interval(String name, int defaultValue, String comment) {
		return BUILDER.comment(comment).defineInRange(name, defaultValue, 1, 72_000); }

	private BleedingConfig() {}
}
