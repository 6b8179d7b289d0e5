// Stand-in for Minecraft's TagKey; members come from the data packs.
package net.minecraft.tags;

import com.google.gson.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.server.packs.DataPacks;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
    /**
     * Rereads the tag files on each call and follows #nested tags; the game binds tags once per
     * data-pack load.
     */
    public boolean contains(ResourceLocation id) { return contains(location, id.toString()); }
    private boolean contains(ResourceLocation tag, String id) {
        String folder = registry.location().path();
        folder = folder.equals("damage_type") ? folder : folder + "s";
        for (JsonObject file : DataPacks.read("data/" + tag.namespace() + "/tags/" + folder + "/" + tag.path() + ".json"))
            for (JsonElement value : file.getAsJsonArray("values")) {
                String entry = value.getAsString();
                if (entry.startsWith("#") ? contains(ResourceLocation.parse(entry.substring(1)), id) : entry.equals(id)) return true;
            }
        return false;
    }
}
