/*
 * Drives the bleeding handlers through the stub world. Each damage source rolls its own configured
 * chance, which sword enchantments raise and the victim's armor lowers down to a floor, and
 * skipped hits never apply the effect. Repeated hits raise the stage up to MAX_STAGE, and ticking
 * a bleeding cow yields damage pulses and trail particles. Config values are static, so each test
 * sets the ones it relies on and resets any that would leak.
 */
package com.brimelio.bleeding;

import static com.brimelio.bleeding.BleedingConfig.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brimelio.bleeding.effect.ModEffects;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

/** Wounds, pulses and the trail, run from the host's hurt and tick. */
class BleedingTest {
    /**
     * The four source chances, so a test can zero or max all but one at once.
     */
    private static final List<DoubleValue> CHANCES = List.of(SWORD_CHANCE, PROJECTILE_CHANCE, CREATURE_CHANCE, CACTUS_CHANCE);
    /**
     * A bleed effect registered under another mod's namespace, used for the duplicate-bleed
     * setting and for replacement.
     */
    private static RegistryObject<MobEffect> otherModsBleed;
    private final GameTestHelper helper = new GameTestHelper();
    private final ServerLevel level = helper.m_177100_();
    private final DamageSource cactus = damage("cactus");
    /**
     * Shared cow for tests that hit or tick one entity repeatedly; cow() gives fresh ones where
     * earlier state would interfere.
     */
    private final LivingEntity cow = cow();

    @BeforeAll
    static void loadMods() throws Exception {
        FMLJavaModLoadingContext.load(BleedingMod.class);
        DeferredRegister<MobEffect> otherMod = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "l2complements");
        otherModsBleed = otherMod.register("bleed", () -> new MobEffect(MobEffectCategory.HARMFUL, 0) {});
        otherMod.register(new IEventBus());
    }

    private DamageSource damage(String type) {
        // The stub registry throws when no damage-type JSON exists for the name; a name without a
        // colon gets the minecraft namespace.
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.parse(type))));
    }

    /**
     * A null map leaves the hand empty; any map, even an empty one, puts f_42388_ in the main
     * hand, which separates a sword hit from a bare-handed creature hit.
     */
    private DamageSource attack(EntityType<?> attacker, Map<Enchantment, Integer> swordEnchantments) {
        LivingEntity entity = helper.m_177321_(attacker, 1, 0, 0);
        ItemStack weapon = swordEnchantments == null ? ItemStack.EMPTY : new ItemStack(Items.f_42388_);
        if (swordEnchantments != null) weapon.enchantments.putAll(swordEnchantments);
        entity.m_21008_(InteractionHand.MAIN_HAND, weapon);
        return level.m_269111_().m_269333_(entity);
    }

    private LivingEntity cow() {
        return helper.m_177321_(EntityType.f_20557_, 0, 0, 0);
    }

    /** Every roll here is 0.5, so a chance above one half always bleeds and any other never does. */
    private static boolean bleeds(LivingEntity victim, DamageSource source, float amount) {
        victim.random = () -> 0.5;
        victim.m_6469_(source, amount);
        return victim.m_21023_(ModEffects.BLEEDING.get());
    }

    /**
     * Applies the effect directly, with no hit roll, then ticks the shared cow; with 0 ticks it
     * only sets the effect.
     */
    private void bleed(int duration, int amplifier, int ticks) {
        cow.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), duration, amplifier));
        for (int tick = 0; tick < ticks; tick++) cow.tick();
    }

    @Test
    void eachSourceRollsItsOwnChanceAndAnyOtherNever() {
        // Map.of rejects duplicate keys; these differ by damage type or by attacker entity. The
        // cow and iron golem attack bare-handed, so they count as creatures.
        Map<DamageSource, DoubleValue> sources = Map.of(cactus, CACTUS_CHANCE, damage("arrow"), PROJECTILE_CHANCE,
                attack(EntityType.f_20501_, Map.of()), SWORD_CHANCE, attack(EntityType.f_20557_, null), CREATURE_CHANCE,
                attack(EntityType.f_20460_, null), CREATURE_CHANCE);
        sources.forEach((source, chance) -> {
            CHANCES.forEach(other -> other.set(0.0));
            chance.set(1.0);
            // Setting every other chance to the opposite value shows the outcome depends on this
            // source's own chance alone.
            assertTrue(bleeds(cow(), source, 1), source.toString());
            CHANCES.forEach(other -> other.set(1.0));
            chance.set(0.0);
            assertFalse(bleeds(cow(), source, 1), source.toString());
        });
        CHANCES.forEach(other -> other.set(1.0));
        // A bare-handed zombie does not bleed even with every chance at 1.0, so here it counts as
        // neither a sword nor a creature source.
        assertFalse(bleeds(cow, attack(EntityType.f_20501_, null), 1));
    }

    @Test
    void enchantmentsRaiseTheSwordChanceAndArmorLowersChancesDownToTheFloor() {
        SWORD_CHANCE.set(0.3);
        SHARPNESS_BONUS.set(0.25);
        OTHER_DAMAGE_ENCHANTMENT_BONUS.set(0.1);
        // 0.3 alone loses to the 0.5 roll; the enchanted swords below bleed only if bonuses lift
        // the chance past 0.5, as 0.3 + 0.25 = 0.55 does.
        assertFalse(bleeds(cow(), attack(EntityType.f_20501_, Map.of()), 1));
        assertTrue(bleeds(cow(), attack(EntityType.f_20501_, Map.of(f_44977_, 1)), 1));
        // Three levels at 0.1 each would give 0.3 + 0.3 = 0.6.
        assertTrue(bleeds(cow(), attack(EntityType.f_20501_, Map.of(f_44978_, 1, f_44979_, 2)), 1));

        CACTUS_CHANCE.set(1.0);
        cow.armor = 20;
        assertFalse(bleeds(cow, cactus, 1));
        TOUGHNESS_FACTOR.set(1.0);
        cow.armor = 0;
        cow.attributes.put(Attributes.f_22285_, 8.0);
        assertFalse(bleeds(cow, cactus, 1));
        // A 0.6 floor lifts the multiplier over the roll: 1.0 × 0.6 = 0.6 > 0.5.
        MINIMUM_ARMOR_MULTIPLIER.set(0.6);
        assertTrue(bleeds(cow, cactus, 1));
    }

    @Test
    void hitsStartAtStageOneRiseToMaxStageNeverShortenItAndBurstSevenParticles() {
        CACTUS_CHANCE.set(1.0);
        // MAX_STAGE 2 allows amplifiers 0 and 1 only, so three more hits stop at 1.
        MAX_STAGE.set(2);
        bleeds(cow, cactus, 1);
        MobEffectInstance effect = cow.m_21124_(ModEffects.BLEEDING.get());
        assertEquals(0, effect.m_19564_());
        assertEquals(600, effect.m_19557_());
        // Lengthens the effect to 2000 without ticking, so the later hits must keep the longer
        // duration instead of resetting it to 600.
        bleed(2000, 0, 0);
        for (int hit = 0; hit < 3; hit++) bleeds(cow, cactus, 1);
        effect = cow.m_21124_(ModEffects.BLEEDING.get());
        assertEquals(1, effect.m_19564_());
        assertEquals(2000, effect.m_19557_());
        // One burst of 7 per hit: the first hit and three more.
        assertEquals(List.of(7, 7, 7, 7), level.particles);
    }

    @Test
    void skippedHitsNeverBleed() {
        CACTUS_CHANCE.set(1.0);
        // Stays on the global bus after this test, so it cancels only an amount of 3, which no
        // other hit here uses.
        MinecraftForge.EVENT_BUS.addListener((LivingDamageEvent event) -> event.setCanceled(event.getAmount() == 3));
        assertFalse(bleeds(cow(), cactus, 3));
        assertFalse(bleeds(cow(), cactus, 0));
        // Health 0 on the shared cow: a dead victim must not bleed.
        cow.m_21153_(0);
        assertFalse(bleeds(cow, cactus, 1));
        assertFalse(bleeds(helper.m_177321_(EntityType.f_20460_, 0, 0, 0), cactus, 1));
        assertFalse(bleeds(EntityType.f_20557_.create(new Level(true)), cactus, 1));
        Player creative = new Player(level), spectator = new Player(level);
        creative.creative = true;
        spectator.spectator = true;
        assertFalse(bleeds(creative, cactus, 1));
        assertFalse(bleeds(spectator, cactus, 1));
        // A plain player still bleeds, so the two failures above come only from the creative and
        // spectator flags.
        assertTrue(bleeds(new Player(level), cactus, 1));

        LivingEntity withOtherBleed = cow();
        withOtherBleed.m_7292_(new MobEffectInstance(otherModsBleed.get(), 600, 0));
        assertFalse(bleeds(withOtherBleed, cactus, 1));
        AVOID_DUPLICATE_BLEED_EFFECTS.set(false);
        // With the setting off, both effects may coexist.
        assertTrue(bleeds(withOtherBleed, cactus, 1));
        // Config is static, so this would otherwise leak into later tests.
        AVOID_DUPLICATE_BLEED_EFFECTS.set(true);
    }

    @Test
    void pulsesFollowTheStageIntervalNeverRaiseTheStageAndNeverKill() {
        DAMAGE_PER_PULSE.set(2.0);
        // One 2-point pulse in the first 60 ticks leaves 18, and the next comes on tick 61, 60
        // ticks apart as stage 0's interval.
        bleed(120, 0, 60);
        assertEquals(18, cow.m_21223_());
        cow.tick();
        assertEquals(16, cow.m_21223_());
        assertEquals(0, cow.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
        // At amplifier 3 pulses come 20 ticks apart: one within the first 20 ticks, the next on
        // tick 21.
        bleed(40, 3, 20);
        assertEquals(14, cow.m_21223_());
        cow.tick();
        assertEquals(12, cow.m_21223_());
        // From 2.5 a 2-point pulse would leave 0.5, yet health ends at 1 after 40 ticks, so pulses
        // stop short of death.
        cow.m_21153_(2.5F);
        bleed(40, 3, 40);
        assertEquals(1, cow.m_21223_());
        // The stub base class lists a milk bucket, so an empty list means this effect drops it and
        // milk cannot cure it.
        assertTrue(ModEffects.BLEEDING.get().getCurativeItems().isEmpty());
    }

    @Test
    void theTrailFollowsTheStageAndTheOtherModsBleedReplacesThisOne() {
        // Each 8-tick run gives one trail burst of amplifier + 1 particles: 1 at amplifier 0, 4 at
        // amplifier 3.
        bleed(1000, 0, 8);
        bleed(1000, 3, 8);
        assertEquals(List.of(1, 4), level.particles);
        cow.m_7292_(new MobEffectInstance(otherModsBleed.get(), 1000, 0));
        // A single tick with the other mod's bleed present removes this mod's effect.
        bleed(1000, 0, 1);
        assertFalse(cow.m_21023_(ModEffects.BLEEDING.get()));
    }
}
