// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceLocation id, ForgeRegistry<? super T> registry) implements Supplier<T> {
    public T get() { return (T) Objects.requireNonNull(registry.getValue(id), "Registry Object not present: " + id); }
    public boolean isPresent() { return registry.getValue(id) != null; }
}
