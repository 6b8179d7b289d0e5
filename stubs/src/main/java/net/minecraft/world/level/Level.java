// Stand-in for Minecraft's Level; keeps the sounds played.
package net.minecraft.world.level;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.packs.DataPacks;
import net.minecraft.sounds.SoundEvents.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final boolean clientSide;
    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean m_5776_() { return clientSide; }
    /**
     * Only records the sound, ignoring player, position, volume and pitch.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public RegistryAccess m_9598_() { return new RegistryAccess(); }
    public RecipeManager m_7465_() { return new RecipeManager(); }
    public DamageSources m_269111_() { return new DamageSources(); }

    public static final class RegistryAccess {
        public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { return new Registry<>(key); }
    }

    public static final class RecipeManager {
        /**
         * Gives raw recipe JSON from the data packs, not a parsed recipe as in Minecraft.
         */
        public Optional<JsonObject> m_44043_(ResourceLocation id) { return DataPacks.read("data/" + id.namespace() + "/recipes/" + id.path() + ".json").stream().findFirst(); }
    }

    public final class DamageSources {
        public DamageSource m_269333_(LivingEntity attacker) {
            return new DamageSource(m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.parse("mob_attack"))), attacker);
        }
    }
}
