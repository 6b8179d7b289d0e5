// Stand-in for Minecraft's MobEffect, with Forge's curative items.
package net.minecraft.world.effect;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class MobEffect {
    /**
     * Drops category and color, which the game stores.
     */
    protected MobEffect(MobEffectCategory category, int color) {}
    public void m_6742_(LivingEntity entity, int amplifier) {}
    public boolean m_6584_(int duration, int amplifier) { return false; }
    public List<ItemStack> getCurativeItems() { return List.of(new ItemStack(Items.MILK_BUCKET)); }
}
