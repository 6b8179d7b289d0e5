/*
 * Pure arithmetic for bleed chances, stage growth and pulse intervals, with no game state. Inputs
 * are sanitized first, so chances and multipliers come out within 0 to 1 and intervals come out at
 * least 1.
 */
package com.brimelio.bleeding;

public final class BleedingRules {
	private BleedingRules() {}

	/**
	 * Non-finite or negative inputs count as zero, so the denominator is at least 1 and the result
	 * stays between the floor and 1. For example, 1000 armor at 0.12 gives 1/121, which the
	 * default 0.05 floor raises to 0.05.
	 */
	public static double armorChanceMultiplier(double armor, double toughness, double armorFactor, double toughnessFactor, double minimumMultiplier) {
		double safeArmor = finiteNonNegative(armor);
		double safeToughness = finiteNonNegative(toughness);
		double safeArmorFactor = finiteNonNegative(armorFactor);
		double safeToughnessFactor = finiteNonNegative(toughnessFactor);
		double floor = clamp01(minimumMultiplier);
		double denominator = 1.0D + safeArmor * safeArmorFactor + safeToughness * safeToughnessFactor;
		double multiplier = 1.0D / denominator;
		return Math.max(floor, clamp01(multiplier));
	}

	public static double finalChance(double baseChance, double multiplier) {
		return clamp01(clamp01(baseChance) * clamp01(multiplier)); }

	/**
	 * With maximumStage 4 the top amplifier is 3: an amplifier of 1 becomes 2, 3 stays 3, and any
	 * negative value restarts at 0. A maximumStage of 0 or below caps the result at 0.
	 */
	public static int nextAmplifier(int currentAmplifier, int maximumStage) {
		int maxAmplifier = Math.max(0, maximumStage - 1);
		if (currentAmplifier < 0) return 0;
		return Math.min(maxAmplifier, currentAmplifier + 1);
	}

	/**
	 * Negative amplifiers use stageOne, and any amplifier from 3 up uses stageFour. A configured
	 * interval of zero or below is raised to 1.
	 */
	public static int stageInterval(int amplifier, int stageOne, int stageTwo, int stageThree, int stageFour) {
		int interval = switch (Math.max(0, amplifier)) {
			case 0 -> stageOne;  case 1 -> stageTwo;  case 2 -> stageThree;  default -> stageFour;
		};
		return Math.max(1, interval);
	}

	private static double finiteNonNegative(double value) {
		return Double.isFinite(value) ? Math.max(0.0D, value) : 0.0D; }

	/**
	 * NaN and infinities become 0 rather than 1, so an invalid chance or multiplier never triggers
	 * a bleed.
	 */
	private static double clamp01(double value) {
		if (!Double.isFinite(value)) return 0.0D;
		return Math.max(0.0D, Math.min(1.0D, value));
	}
}
