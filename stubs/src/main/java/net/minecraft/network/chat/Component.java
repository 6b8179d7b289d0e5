// Stand-in for Minecraft's Component; text from the lang files.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.ChatFormatting;
import net.minecraft.server.packs.DataPacks;

public record Component(String key, ChatFormatting style) {
    public static Component m_237115_(String key) { return new Component(key, null); }
    public Component m_130940_(ChatFormatting style) { return new Component(key, style); }
    public String getString() {
        // Reads en_us.json under each key segment, not the game's current Language.
        return Arrays.stream(key.split("\\.")).flatMap(namespace -> DataPacks.read("assets/" + namespace + "/lang/en_us.json").stream())
                .filter(lang -> lang.has(key)).map(lang -> lang.get(key).getAsString()).findFirst().orElse(key);
    }
}
