/*
 * Tests the bandage in the stub game. Self-use fails while the player is not bleeding; otherwise
 * it clears bleeding on the tick the use finishes. Use on another bleeding entity clears it at
 * once, and with the f_35937_ ability set no bandage is used up. JUnit builds fresh fields for
 * each test, so the level's sound list starts empty, but config values set here are static and
 * carry over.
 */
package com.brimelio.bleeding;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.brimelio.bleeding.effect.ModEffects;
import com.brimelio.bleeding.item.ModItems;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

class BandageTest {
    private final GameTestHelper helper = new GameTestHelper();
    private final ServerLevel level = helper.m_177100_();
    private final Cow cow = helper.m_177321_(EntityType.f_20557_, 0, 0, 0);
    private final Player player = new Player(level);
    private final Item bandage = ModItems.BANDAGE.get();
    /**
     * Two bandages, so one consumed use leaves the count of 1 that the helpers assert.
     */
    private final ItemStack bandages = new ItemStack(bandage, 2);

    @BeforeAll
    static void loadMod() throws Exception {
        // Must run before any instance exists, because the field initializers call
        // ModItems.BANDAGE.get(), which needs the registries filled.
        FMLJavaModLoadingContext.load(BleedingMod.class);
    }

    private static void wound(LivingEntity entity) {
        // 600 ticks outlasts every tick loop here, so the effect can only vanish by being cured.
        entity.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 600, 0));
    }

    private static boolean bleeding(LivingEntity entity) {
        return entity.m_21023_(ModEffects.BLEEDING.get());
    }

    /**
     * With 12, the loop runs 11 ticks and bleeding must remain; the twelfth tick must then end it,
     * which pins the cure to the exact finishing tick. Expects a bandage stack already in the main
     * hand.
     */
    private void useOnSelf(int ticks) {
        wound(player);
        assertEquals(InteractionResult.CONSUME, bandage.m_7203_(level, player, MAIN_HAND).result());
        for (int tick = 1; tick < ticks; tick++) player.tick();
        assertTrue(bleeding(player));
        player.tick();
        assertFalse(bleeding(player));
    }

    private void bandageABleedingCow(ItemStack stack) {
        player.m_21008_(MAIN_HAND, stack);
        wound(cow);
        // Bandaging another entity cures on the interaction itself, with no use duration.
        assertEquals(InteractionResult.CONSUME, player.interactOn(cow, MAIN_HAND));
        assertFalse(bleeding(cow));
        assertEquals(1, stack.m_41613_());
        assertEquals(1, level.sounds.size());
    }

    @Test
    void selfUseFailsWhileNotBleedingAndOtherwiseStopsItWhenTheUseFinishes() {
        player.m_21008_(MAIN_HAND, bandages);
        assertEquals(InteractionResult.FAIL, bandage.m_7203_(level, player, MAIN_HAND).result());
        assertEquals("message.bleeding.not_bleeding", player.message.key());
        assertTrue(player.actionBar);

        BleedingConfig.BANDAGE_USE_TICKS.set(12);
        assertEquals(UseAnim.BOW, bandage.m_6164_(bandages));
        useOnSelf(12);
        assertEquals(1, bandages.m_41613_());
        assertEquals(1, level.sounds.size());
        player.abilities.f_35937_ = true;
        useOnSelf(12);
        assertEquals(1, bandages.m_41613_());
    }

    @Test
    void onAnotherItStopsBleedingOrPasses() {
        bandageABleedingCow(bandages);
        // The cow is no longer bleeding, so the bandage passes and is not used.
        assertEquals(InteractionResult.PASS, player.interactOn(cow, MAIN_HAND));
        player.abilities.f_35937_ = true;
        wound(cow);
        player.interactOn(cow, MAIN_HAND);
        assertEquals(1, bandages.m_41613_());
    }

    @Test
    void anyOtherTaggedBandageStopsBleedingOnAnotherAndWhenItsUseFinishes() {
        DeferredRegister<Item> otherMod = DeferredRegister.create(ForgeRegistries.ITEMS, "gauzemod");
        // A plain Item from another namespace with a 5-tick use; it shares no class with the
        // bandage, so the cure comes from how the mod recognizes other items.
        RegistryObject<Item> gauze = otherMod.register("gauze", () -> new Item(new Item.Properties()) {
            @Override
            public int m_8105_(ItemStack stack) {
                return 5;
            }
        });
        otherMod.register(new IEventBus());
        bandageABleedingCow(new ItemStack(gauze.get(), 2));

        wound(player);
        // Starts using the gauze left in the main hand at count 1; five ticks match its use
        // duration.
        player.m_6672_(MAIN_HAND);
        for (int tick = 0; tick < 5; tick++) player.tick();
        assertFalse(bleeding(player));
    }

    @Test
    void theTooltipReadsTwoLangLinesGrayThenDarkRed() {
        List<Component> lines = new ArrayList<>();
        bandage.m_7373_(bandages, level, lines, null);
        assertEquals(List.of(ChatFormatting.GRAY, ChatFormatting.DARK_RED), lines.stream().map(Component::style).toList());
        // A missing lang entry gives back the key itself, so each line must differ from its key.
        lines.forEach(line -> assertNotEquals(line.key(), line.getString()));
    }
}
