/*
 * Mod entry point. The constructor registers effects and items on the mod event bus and adds a
 * creative-tab listener there. It also registers BleedingEvents' handlers on the Forge bus and
 * registers the common config spec as bleeding-common.toml.
 */
package com.brimelio.bleeding;

import com.brimelio.bleeding.effect.ModEffects;
import com.brimelio.bleeding.event.BleedingEvents;
import com.brimelio.bleeding.item.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BleedingMod.MOD_ID)
public final class BleedingMod {
	public static final String MOD_ID = "bleeding";

	public BleedingMod(FMLJavaModLoadingContext context) {
		IEventBus modBus = context.getModEventBus();
		ModEffects.register(modBus);
		ModItems.register(modBus);
		modBus.addListener(this::addCreativeTabContents);
		MinecraftForge.EVENT_BUS.register(BleedingEvents.class);
		context.registerConfig(ModConfig.Type.COMMON, BleedingConfig.SPEC, "bleeding-common.toml");
	}

	private void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
		// Tab keys are compared by reference, and the bandage is offered only to the f_256797_
		// tab; every other tab is left untouched.
		if (event.getTabKey() == CreativeModeTabs.f_256797_) event.accept(ModItems.BANDAGE);
	}
}
