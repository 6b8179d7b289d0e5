/*
 * Game tests that spawn entities in a vanilla igloo template and check registrations, tags and the
 * bandage recipe. They also check the nonlethal bleeding pulse, bandage use, and escalation
 * through the real event handler. Each test makes its assertions right away and then marks itself
 * as passed. The escalation test changes the shared SWORD_CHANCE config value and restores it in a
 * finally block.
 */
package com.brimelio.bleeding.gametest;

import com.brimelio.bleeding.BleedingConfig;
import com.brimelio.bleeding.BleedingMod;
import com.brimelio.bleeding.ModTags;
import com.brimelio.bleeding.effect.ModEffects;
import com.brimelio.bleeding.item.ModItems;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Headless server-side tests that check the mod's registrations and run its real event handlers
 * through the event bus.
 */
@GameTestHolder(BleedingMod.MOD_ID)
@PrefixGameTestTemplate(false)
public final class BleedingGameTests {
    private static final String VANILLA_TEMPLATE = "igloo/top";

    private BleedingGameTests() {
    }

    @GameTest(m_177046_ = VANILLA_TEMPLATE, templateNamespace = "minecraft", m_177042_ = 80)
    public static void registriesAndTagsLoad(final GameTestHelper helper) {
        helper.m_246336_(ModEffects.BLEEDING.isPresent(), "Bleeding effect was not registered");
        helper.m_246336_(ModItems.BANDAGE.isPresent(), "Bandage item was not registered");
        helper.m_246336_(BleedingMod.MOD_ID.equals(
            ForgeRegistries.MOB_EFFECTS.getKey(ModEffects.BLEEDING.get()).m_135827_()),
            "Bleeding effect was registered in the wrong namespace");
        helper.m_246336_(new ItemStack(Items.f_42388_).m_204117_(ModTags.SHARP_WEAPONS),
            "Vanilla swords did not load into #bleeding:sharp_weapons");
        helper.m_246336_(new ItemStack(ModItems.BANDAGE.get()).m_204117_(ModTags.BANDAGES),
            "The built-in Bandage did not load into #bleeding:bandages");
        helper.m_246336_(EntityType.f_20460_.m_204039_(ModTags.NEVER_BLEEDS),
            "Iron golems did not load into #bleeding:never_bleeds");
        helper.m_246336_(helper.m_177100_().m_7465_()
                .m_44043_(ResourceLocation.fromNamespaceAndPath(BleedingMod.MOD_ID, "bandage")).isPresent(),
            "The Bandage recipe did not load");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = VANILLA_TEMPLATE, templateNamespace = "minecraft", m_177042_ = 80)
    public static void bleedingPulseIsNonlethal(final GameTestHelper helper) {
        final Cow victim = helper.m_177321_(EntityType.f_20557_, 1, 2, 1);
        // The victim is set to 1.5 health and takes a pulse at amplifier 3, and the test expects
        // exactly 1.0 (half a heart) to remain, so the pulse has to stop short of killing.
        victim.m_21153_(1.5F);
        ModEffects.BLEEDING.get().m_6742_(victim, 3);
        helper.m_246336_(victim.m_6084_(), "A Bleeding pulse killed the victim");
        helper.m_246336_(victim.m_21223_() == 1.0F, "Bleeding did not stop at half a heart");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = VANILLA_TEMPLATE, templateNamespace = "minecraft", m_177042_ = 80)
    public static void bandageRemovesBleedingAndConsumesOneItem(final GameTestHelper helper) {
        final Cow patient = helper.m_177321_(EntityType.f_20557_, 1, 2, 1);
        // A stage-3 effect lasting 600 ticks, and a stack of 2 so that using exactly one item
        // shows up as a count of 1.
        patient.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 30 * 20, 3));
        final ItemStack bandages = new ItemStack(ModItems.BANDAGE.get(), 2);

        // Calls the bandage's finish-use method directly, with no player involved.
        ModItems.BANDAGE.get().m_5922_(bandages, helper.m_177100_(), patient);
        helper.m_277053_(patient.m_21023_(ModEffects.BLEEDING.get()), "Bandage did not remove Bleeding");
        helper.m_246336_(bandages.m_41613_() == 1, "Bandage did not consume exactly one item");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = VANILLA_TEMPLATE, templateNamespace = "minecraft", m_177042_ = 80)
    public static void swordWoundsEscalateThroughTheRegisteredEventHandler(final GameTestHelper helper) {
        final Cow victim = helper.m_177321_(EntityType.f_20557_, 1, 2, 1);
        final Zombie attacker = helper.m_177321_(EntityType.f_20501_, 3, 2, 1);
        attacker.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42388_));
        // Saved and later restored in finally because the config value is shared, and a failed
        // assertion would otherwise leave it at 1.0 for other tests.
        final double originalChance = BleedingConfig.SWORD_CHANCE.get();
        try {
            // At 1.0 the roll is expected to pass on every attack against the unarmored cow.
            BleedingConfig.SWORD_CHANCE.set(1.0D);
            for (int attack = 0; attack < 4; ++attack) {
                // Posting on the global bus reaches the registered onLivingDamaged. The source is
                // a mob attack by a zombie holding an iron sword, and the 1.0 amount passes the
                // positive-amount check.
                final LivingDamageEvent event = new LivingDamageEvent(victim,
                    helper.m_177100_().m_269111_().m_269333_(attacker), 1.0F);
                MinecraftForge.EVENT_BUS.post(event);
                final MobEffectInstance effect = victim.m_21124_(ModEffects.BLEEDING.get());
                helper.m_246336_(effect != null, "The registered damage handler did not apply Bleeding");
                // The loop index should equal the amplifier, so stages 0 through 3 are expected
                // across the four attacks; this relies on MAX_STAGE allowing stage 3.
                helper.m_246336_(effect.m_19564_() == attack,
                    "Repeated sword wounds did not advance to the expected Bleeding stage");
            }
        } finally {
            BleedingConfig.SWORD_CHANCE.set(originalChance);
        }
        helper.m_177412_();
    }
}
