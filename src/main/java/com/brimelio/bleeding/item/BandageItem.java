/*
 * Defines a bandage item that clears the BLEEDING effect, either from the holding player after a
 * timed use or from another living entity it is applied to. A bleeding player starts a use whose
 * length comes from BleedingConfig. When the use finishes, the server removes the effect, plays a
 * sound and spends an item. Applying the bandage to a bleeding target does the same on the server
 * right away. Both paths spend items through consumeOne.
 */
package com.brimelio.bleeding.item;

import com.brimelio.bleeding.BleedingConfig;
import com.brimelio.bleeding.effect.ModEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class BandageItem extends Item {

    public BandageItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The same stack is handed back in both branches, so the held stack itself is never
        // replaced here.
        ItemStack stack = player.m_21120_(hand);

        // A player without BLEEDING never starts using the item, and the stack comes back
        // unchanged; the message is sent only on the server.
        if (!player.m_21023_(ModEffects.BLEEDING.get())) {
            if (!level.m_5776_()) {
                player.m_5661_(Component.m_237115_("message.bleeding.not_bleeding"), true);
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        // Starting the use is what later leads to the finishing override below, after the number
        // of ticks given by m_8105_.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity user) {
        // The sound plays and one item is spent only when BLEEDING was actually removed.
        if (!level.m_5776_() && user.m_21195_(ModEffects.BLEEDING.get())) {
            // Passing null as the player means no one is left out of hearing the sound, the user
            // included; volume 0.8 and pitch 1.15 match the target path.
            level.m_5594_(null, user.m_20183_(), SoundEvents.f_12642_, SoundSource.PLAYERS, 0.8f, 1.15f);
            consumeOne(stack, user);
        }
        // On the client, or when nothing was removed, the stack comes back untouched.
        return stack;
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (!target.m_21023_(ModEffects.BLEEDING.get())) {
            // Returning PASS leaves the interaction free for other handling when there is nothing
            // to treat.
            return InteractionResult.PASS;
        }

        // Unlike the self-use path, one item is spent here whether or not anything was removed.
        if (!player.m_9236_().m_5776_()) {
            target.m_21195_(ModEffects.BLEEDING.get());
            player.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_12642_, SoundSource.PLAYERS, 0.8f, 1.15f);
            consumeOne(stack, player);
        }
        // Both sides build their result from the same client-side flag, so client and server agree
        // that the interaction was handled.
        return InteractionResult.m_19078_(player.m_9236_().m_5776_());
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Read on every call, so a config change applies to the next use; for example, 40 ticks is
        // two seconds at the normal 20 ticks per second.
        return BleedingConfig.BANDAGE_USE_TICKS.get();
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.bleeding.bandage.tooltip.0").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.bleeding.bandage.tooltip.1").m_130940_(ChatFormatting.DARK_RED));
    }

    // Players with instant-build abilities keep their bandage.
    private static void consumeOne(ItemStack stack, LivingEntity user) {
        // Any entity that is not a player always spends one item.
        if (!(user instanceof Player player) || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }
}
