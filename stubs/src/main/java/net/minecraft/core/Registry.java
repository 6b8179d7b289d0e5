// Stand-in for Minecraft's data-driven registries.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.DataPacks;

public record Registry<E>(ResourceKey<? extends Registry<? extends E>> key) {
    /**
     * Returns a bare key holder, not the game's value-bound one.
     */
    public Holder<E> m_246971_(ResourceKey<E> id) {
        if (DataPacks.read("data/" + id.location().namespace() + "/" + key.location().path() + "/" + id.location().path() + ".json").isEmpty())
            throw new IllegalStateException("Missing key in " + key.location() + ": " + id.location());
        return new Holder<>(id);
    }
    public record Holder<T>(ResourceKey<T> key) {}
}
