// Stand-in for Forge's mod loading: each mod once per JVM.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private static final Set<Class<?>> LOADED = new HashSet<>();
    private final IEventBus modBus = new IEventBus();

    public IEventBus getModEventBus() { return modBus; }
    /**
     * Ignores the type and loads the file at once, where Forge tracks configs by type and loads
     * them later.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { spec.load(Path.of(System.getProperty("gameDir", "run"), "config", fileName)); }

    public static synchronized void load(Class<?> mod) throws ReflectiveOperationException {
        if (!LOADED.add(mod)) return;
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        mod.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        CreativeModeTabs.CONTENTS.forEach((tab, items) -> context.modBus.post(new BuildCreativeModeTabContentsEvent(tab, items)));
    }
}
