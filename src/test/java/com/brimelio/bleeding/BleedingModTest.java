package com.brimelio.bleeding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimelio.bleeding.effect.ModEffects;
import com.brimelio.bleeding.gametest.BleedingGameTests;
import com.brimelio.bleeding.item.BandageItem;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BleedingModTest {
    @BeforeAll
    static void loadMod() throws Exception {
        FMLJavaModLoadingContext.load(BleedingMod.class);
    }

    @Test
    void loadingRegistersEverythingAndPutsTheBandageInTheCombatTabOnly() {
        assertSame(ModEffects.BLEEDING.get(), ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.fromNamespaceAndPath("bleeding", "bleeding")));
        Item bandage = ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("bleeding", "bandage"));
        assertInstanceOf(BandageItem.class, bandage);
        assertEquals(16, bandage.maxStackSize);
        CreativeModeTabs.CONTENTS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.f_256797_, items.contains(bandage), tab.toString()));
        assertTrue(Files.exists(Path.of(System.getProperty("gameDir"), "config", "bleeding-common.toml")));

        Cow cow = EntityType.f_20557_.create(new ServerLevel());
        cow.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 600, 0));
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(cow, new ItemStack(bandage)));
        assertFalse(cow.m_21023_(ModEffects.BLEEDING.get()), "the handlers are not on the game bus");
    }

    @Test
    void theModShipsItsResourcesAndTextForEveryKeyItUses() {
        for (String path : List.of("pack.mcmeta", "assets/bleeding/models/item/bandage.json", "assets/bleeding/textures/item/bandage.png", "assets/bleeding/textures/mob_effect/bleeding.png"))
            assertNotNull(BleedingMod.class.getResource("/" + path), path);
        for (String key : List.of("effect.bleeding.bleeding", "item.bleeding.bandage", "item.bleeding.bandage.tooltip.0",
                "item.bleeding.bandage.tooltip.1", "message.bleeding.not_bleeding", "death.attack.bleeding"))
            assertNotEquals(key, Component.m_237115_(key).getString());
        List<Config> mods = TomlFormat.instance().createParser().parse(BleedingMod.class.getResource("/META-INF/mods.toml")).get("mods");
        assertEquals(BleedingMod.MOD_ID, mods.get(0).get("modId"));
    }

    @Test
    void theModsGameTestsPassOnTheGameTestServer() throws Exception {
        assertEquals(0, GameTestServer.run(BleedingMod.class.getName(), BleedingGameTests.class.getName()));
    }
}
