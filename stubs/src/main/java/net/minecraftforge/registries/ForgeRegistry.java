// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> values = new HashMap<>();

    public void register(ResourceLocation id, T value) { values.put(id, value); }
    /**
     * Unknown ids give null, unlike Forge's defaulted registries, which give their default entry.
     */
    public T getValue(ResourceLocation id) { return values.get(id); }
    public ResourceLocation getKey(T value) { return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null); }
}
