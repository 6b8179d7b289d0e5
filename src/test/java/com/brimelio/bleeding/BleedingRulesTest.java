/*
 * Unit-tests the pure BleedingRules formulas with worked numbers: the armor multiplier and final
 * chance, then stage advance and per-stage pulse intervals.
 */
package com.brimelio.bleeding;

import static com.brimelio.bleeding.BleedingRules.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BleedingRulesTest {
    @Test
    void theArmorMultiplierTreatsBadInputsAsZeroAndKeepsItsFloor() {
        assertEquals(1.0, armorChanceMultiplier(Double.NaN, Double.POSITIVE_INFINITY, -3, 0.05, 0.05));
        // 1 + 20 × 0.12 + 8 × 0.05 = 3.8, and the reciprocal stays above the 0.05 floor.
        assertEquals(1 / 3.8, armorChanceMultiplier(20, 8, 0.12, 0.05, 0.05), 1e-9);
        assertEquals(0.5, armorChanceMultiplier(1000, 0, 1, 0, 0.5));
        // A floor above 1 is capped, so the multiplier stays at 1.0.
        assertEquals(1.0, armorChanceMultiplier(1000, 0, 1, 0, 7));
        assertEquals(0.5, finalChance(2, 0.5));
        assertEquals(0.0, finalChance(Double.NaN, 1));
    }

    @Test
    void stagesStartAtZeroStopAtMaxStageAndTheirIntervalsAreAtLeastOneTick() {
        assertEquals(0, nextAmplifier(-1, 4));
        assertEquals(2, nextAmplifier(1, 4));
        // Max stage 4 allows amplifiers 0 to 3, so 3 stays 3.
        assertEquals(3, nextAmplifier(3, 4));
        assertEquals(0, nextAmplifier(2, 0));
        assertEquals(60, stageInterval(-2, 60, 40, 30, 20));
        assertEquals(30, stageInterval(2, 60, 40, 30, 20));
        assertEquals(20, stageInterval(7, 60, 40, 30, 20));
        assertEquals(1, stageInterval(1, 60, 0, 30, 20));
    }
}
