/*
 * Rolls for bleeding when a living entity takes damage, raises the mod's Bleeding effect one stage
 * per successful roll, shows red dust while it lasts, and clears it when an item tagged as a
 * bandage is used. In onLivingDamaged, sourceChance gives a base chance for the damage source.
 * BleedingRules scales that chance by the target's armor, and the result is compared with a draw
 * from the target's random source. A hit goes to applyOrEscalate and then sendBloodBurst. When
 * AVOID_DUPLICATE_BLEED_EFFECTS is on, the damage and tick handlers both give way to the
 * l2complements bleed effect through hasExternalBleed. The class holds no mutable state and reads
 * config values on every call.
 */
package com.brimelio.bleeding.event;

import com.brimelio.bleeding.BleedingConfig;
import com.brimelio.bleeding.BleedingRules;
import com.brimelio.bleeding.ModTags;
import com.brimelio.bleeding.damage.BleedingDamage;
import com.brimelio.bleeding.effect.ModEffects;
import com.brimelio.bleeding.item.BandageItem;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

public final class BleedingEvents {
    /**
     * Resolved by id inside hasExternalBleed on each call, so the null check there covers an id
     * that resolves to nothing.
     */
    private static final ResourceLocation L2_BLEED = ResourceLocation.fromNamespaceAndPath("l2complements", "bleed");
    /**
     * Dark red dust (RGB 0.72, 0.02, 0.04) at scale 1.0, shared by every burst.
     */
    private static final DustParticleOptions BLOOD = new DustParticleOptions(new Vector3f(0.72F, 0.02F, 0.04F), 1.0F);

    private BleedingEvents() {
    }

    /**
     * LOWEST priority lets other listeners cancel the event or change its amount first, so the
     * isCanceled and amount checks below see the final values.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamaged(final LivingDamageEvent event) {
        final LivingEntity target = event.getEntity();
        final DamageSource source = event.getSource();
        if (target.m_9236_().m_5776_() || event.isCanceled() || event.getAmount() <= 0.0F ||
            !target.m_6084_() || target.m_6095_().m_204039_(ModTags.NEVER_BLEEDS)) {
            return;
        }
        // Damage of the mod's own Bleeding type exits here, so a bleeding pulse can never roll for
        // more bleeding and feed itself; two player-state checks also exit early.
        if (source.m_276093_(BleedingDamage.BLEEDING) ||
            (target instanceof Player player && (player.m_7500_() || player.m_5833_())) ||
            (BleedingConfig.AVOID_DUPLICATE_BLEED_EFFECTS.get() && hasExternalBleed(target))) {
            return;
        }

        // Any source that matches no rule in sourceChance yields 0 and stops here, as does a
        // config chance of 0.
        final double baseChance = sourceChance(source);
        if (baseChance <= 0.0D) {
            return;
        }
        // Armor and toughness are weighed by their config factors, with MINIMUM_ARMOR_MULTIPLIER
        // passed as a floor; the formula itself lives in BleedingRules.
        final double armorMultiplier = BleedingRules.armorChanceMultiplier(
            target.m_21230_(),
            target.m_21133_(Attributes.f_22285_),
            BleedingConfig.ARMOR_FACTOR.get(),
            BleedingConfig.TOUGHNESS_FACTOR.get(),
            BleedingConfig.MINIMUM_ARMOR_MULTIPLIER.get());
        final double finalChance = BleedingRules.finalChance(baseChance, armorMultiplier);

        // A hit applies or escalates the effect first, then sends a fixed burst of 7 particles.
        if (target.m_217043_().m_188500_() < finalChance) {
            applyOrEscalate(target);
            sendBloodBurst(target, 7);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(final LivingEvent.LivingTickEvent event) {
        final LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_() || !entity.m_21023_(ModEffects.BLEEDING.get())) {
            return;
        }
        // With the option on, the other provider's bleed wins: this effect is stripped on every
        // tick where both are present.
        if (BleedingConfig.AVOID_DUPLICATE_BLEED_EFFECTS.get() && hasExternalBleed(entity)) {
            // Never stack with another Bleed provider.
            entity.m_21195_(ModEffects.BLEEDING.get());
            return;
        }

        // Math.max keeps the interval at least 1, so a config value of 0 cannot cause a modulo by
        // zero; an interval of 10 bursts on every tenth tick count.
        final int interval = Math.max(1, BleedingConfig.PARTICLE_INTERVAL.get());
        if (entity.f_19797_ % interval == 0) {
            final MobEffectInstance instance = entity.m_21124_(ModEffects.BLEEDING.get());
            // Particle count tracks the stage: amplifier 0 gives 1 particle and amplifier 2 gives
            // 3, and anything from amplifier 3 up is capped at 4.
            final int count = instance == null ? 1 : Math.min(4, instance.m_19564_() + 1);
            sendBloodBurst(entity, count);
        }
    }

    @SubscribeEvent
    public static void onItemUseFinished(final LivingEntityUseItemEvent.Finish event) {
        // Any bandage-tagged item that finishes its use clears Bleeding from its user, whatever
        // its item class.
        if (event.getItem().m_204117_(ModTags.BANDAGES)) {
            event.getEntity().m_21195_(ModEffects.BLEEDING.get());
        }
    }

    @SubscribeEvent
    public static void onTaggedBandageUsedOnEntity(final PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof LivingEntity target)) {
            return;
        }
        // Acts only on targets that are bleeding and only for tagged items that are not a
        // BandageItem; stacks of BandageItem pass through this handler untouched.
        if (event.getItemStack().m_204117_(ModTags.BANDAGES) &&
            !(event.getItemStack().m_41720_() instanceof BandageItem) &&
            target.m_21023_(ModEffects.BLEEDING.get())) {
            // Removal, sound and stack shrink run only inside this level check, while the
            // cancellation below runs either way so the interaction stops on both sides.
            if (!event.getLevel().m_5776_()) {
                target.m_21195_(ModEffects.BLEEDING.get());
                event.getLevel().m_5594_(null, target.m_20183_(), SoundEvents.f_12642_,
                    SoundSource.PLAYERS, 0.8F, 1.15F);
                // One item is taken from the stack unless this flag in the player's abilities is
                // set.
                if (!event.getEntity().m_150110_().f_35937_) {
                    event.getItemStack().m_41774_(1);
                }
            }
            event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().m_5776_()));
            event.setCanceled(true);
        }
    }

    private static void applyOrEscalate(final LivingEntity target) {
        final MobEffectInstance current = target.m_21124_(ModEffects.BLEEDING.get());
        // A value of -1 marks "no effect yet", so nextAmplifier gets -1 for a first wound and
        // picks the next stage, capped by MAX_STAGE.
        final int currentAmplifier = current == null ? -1 : current.m_19564_();
        final int nextAmplifier = BleedingRules.nextAmplifier(currentAmplifier, BleedingConfig.MAX_STAGE.get());
        final int baseDuration = BleedingConfig.DURATION_SECONDS.get() * 20;
        // Duration never shrinks. With DURATION_SECONDS at 10 the base is 200 ticks: 300 ticks
        // remaining stays 300, and 50 remaining resets to 200.
        final int duration = current == null ? baseDuration : Math.max(baseDuration, current.m_19557_());
        target.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), duration, nextAmplifier, false, true, true));
    }

    /**
     * The first matching branch wins: cactus, then the projectile tag, then the attacker's
     * main-hand weapon, then the attacker's type. A projectile therefore uses PROJECTILE_CHANCE
     * even if its shooter holds a sword.
     */
    private static double sourceChance(final DamageSource source) {
        if (source.m_276093_(DamageTypes.f_268585_)) {
            return BleedingConfig.CACTUS_CHANCE.get();
        }
        if (source.m_269533_(DamageTypeTags.f_268524_)) {
            return BleedingConfig.PROJECTILE_CHANCE.get();
        }
        if (source.m_7639_() instanceof LivingEntity livingAttacker) {
            final ItemStack weapon = livingAttacker.m_21205_();
            if (weapon.m_41720_() instanceof SwordItem || weapon.m_204117_(ModTags.SHARP_WEAPONS)) {
                final int sharpness = weapon.getEnchantmentLevel(Enchantments.f_44977_);
                final int smite = weapon.getEnchantmentLevel(Enchantments.f_44978_);
                final int arthropods = weapon.getEnchantmentLevel(Enchantments.f_44979_);
                // Example: SWORD_CHANCE 0.2, Sharpness 3 at 0.05 each, and Smite 0 plus Bane of
                // Arthropods 2 at 0.02 each give 0.2 + 0.15 + 0.04 = 0.39. The sum is not clamped
                // here.
                return BleedingConfig.SWORD_CHANCE.get() +
                    (sharpness * BleedingConfig.SHARPNESS_BONUS.get()) +
                    ((smite + arthropods) * BleedingConfig.OTHER_DAMAGE_ENCHANTMENT_BONUS.get());
            }
            // Attackers without a sharp weapon only count if they are animals or carry the
            // CAUSES_BLEEDING tag.
            if (livingAttacker instanceof Animal || livingAttacker.m_6095_().m_204039_(ModTags.CAUSES_BLEEDING)) {
                return BleedingConfig.CREATURE_CHANCE.get();
            }
        }
        return 0.0D;
    }

    private static boolean hasExternalBleed(final LivingEntity entity) {
        final MobEffect external = ForgeRegistries.MOB_EFFECTS.getValue(L2_BLEED);
        return external != null && entity.m_21023_(external);
    }

    private static void sendBloodBurst(final LivingEntity entity, final int count) {
        if (!(entity.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        // Horizontal spread is a quarter of the width but at least 0.12, and the height offset is
        // a quarter of the height but at most 0.35. A width of 0.9 gives 0.225, and a height of
        // 1.4 gives 0.35.
        final double spread = Math.max(0.12D, entity.m_20205_() * 0.25D);
        serverLevel.m_8767_(BLOOD, entity.m_20185_(), entity.m_20186_() + Math.min(0.35D, entity.m_20206_() * 0.25D),
            entity.m_20189_(), Math.max(1, count), spread, 0.10D, spread, 0.01D);
    }
}
