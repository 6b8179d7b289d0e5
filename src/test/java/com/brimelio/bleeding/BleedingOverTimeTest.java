package com.brimelio.bleeding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimelio.bleeding.effect.ModEffects;
import java.util.List;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BleedingOverTimeTest {
    private final GameTestHelper helper = new GameTestHelper();
    private final Cow cow = helper.m_177321_(EntityType.f_20557_, 0, 0, 0);

    @BeforeAll
    static void loadMod() throws Exception {
        FMLJavaModLoadingContext.load(BleedingMod.class);
    }

    private void bleed(int duration, int amplifier, int ticks) {
        cow.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), duration, amplifier));
        for (int tick = 0; tick < ticks; tick++) cow.tick();
    }

    @Test
    void pulsesFollowTheStageIntervalNeverRaiseTheStageAndNeverKill() {
        BleedingConfig.DAMAGE_PER_PULSE.set(2.0);
        bleed(120, 0, 60);
        assertEquals(18, cow.m_21223_());
        cow.tick();
        assertEquals(16, cow.m_21223_());
        assertEquals(0, cow.m_21124_(ModEffects.BLEEDING.get()).m_19564_());
        bleed(40, 3, 20);
        assertEquals(14, cow.m_21223_());
        cow.tick();
        assertEquals(12, cow.m_21223_());
        cow.m_21153_(2.5F);
        bleed(40, 3, 40);
        assertEquals(1, cow.m_21223_());
        assertTrue(ModEffects.BLEEDING.get().getCurativeItems().isEmpty());
    }

    @Test
    void theTrailFollowsTheStageAndTheOtherModsBleedReplacesThisOne() {
        bleed(1000, 0, 8);
        bleed(1000, 3, 8);
        assertEquals(List.of(1, 4), helper.m_177100_().particles);

        DeferredRegister<MobEffect> otherMod = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "l2complements");
        RegistryObject<MobEffect> otherBleed = otherMod.register("bleed", () -> new MobEffect(MobEffectCategory.HARMFUL, 0) {});
        otherMod.register(new IEventBus());
        cow.m_7292_(new MobEffectInstance(otherBleed.get(), 1000, 0));
        bleed(1000, 0, 1);
        assertFalse(cow.m_21023_(ModEffects.BLEEDING.get()));
    }
}
