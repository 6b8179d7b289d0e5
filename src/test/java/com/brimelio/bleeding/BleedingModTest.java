/*
 * Checks the loaded mod as a whole: its registry ids, the bandage's stack size and single creative
 * tab, the bundled assets and lang entries, the mods.toml id, and that its game tests pass on the
 * game-test server.
 */
package com.brimelio.bleeding;

import static org.junit.jupiter.api.Assertions.*;

import com.brimelio.bleeding.effect.ModEffects;
import com.brimelio.bleeding.gametest.BleedingGameTests;
import com.brimelio.bleeding.item.BandageItem;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.util.List;
import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class BleedingModTest {
    @BeforeAll
    static void loadMod() throws Exception {
        FMLJavaModLoadingContext.load(BleedingMod.class);
    }

    @Test
    void loadingRegistersEverythingAndPutsTheBandageInTheCombatTabOnly() {
        // Same instance, so the RegistryObject and the lookup by id agree.
        assertSame(ModEffects.BLEEDING.get(), ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.fromNamespaceAndPath("bleeding", "bleeding")));
        Item bandage = ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("bleeding", "bandage"));
        assertInstanceOf(BandageItem.class, bandage);
        assertEquals(16, bandage.maxStackSize);
        // For every tab, holding the bandage must equal being f_256797_, so it appears there and
        // nowhere else; the tab name labels a failure.
        CreativeModeTabs.CONTENTS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.f_256797_, items.contains(bandage), tab.toString()));
    }

    @Test
    void theModShipsItsResourcesAndTextForEveryKeyItUses() {
        // The leading slash makes getResource search from the classpath root, not from
        // BleedingMod's package.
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
        // run returns the failure count, so 0 means every game test passed; the mod class comes
        // first so it loads before the holder's tests run.
        assertEquals(0, GameTestServer.run(BleedingMod.class.getName(), BleedingGameTests.class.getName()));
    }
}
