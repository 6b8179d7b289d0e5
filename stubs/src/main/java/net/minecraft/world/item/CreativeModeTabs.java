// Stand-in for Minecraft's CreativeModeTabs; keeps what each tab accepted.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    /**
     * Minecraft has no such map; it collects what each tab's event accepts.
     */
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> CONTENTS = new LinkedHashMap<>();
    public static final ResourceKey<CreativeModeTab> f_256797_ = tab("combat"), INGREDIENTS = tab("ingredients");

    private static ResourceKey<CreativeModeTab> tab(String path) {
        ResourceKey<CreativeModeTab> key = new ResourceKey<>(ResourceLocation.parse("creative_mode_tab"), ResourceLocation.parse(path));
        CONTENTS.put(key, new ArrayList<>());
        return key;
    }

    public static final class CreativeModeTab {}
}
