// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    public final Abilities abilities = new Abilities();
    public boolean creative, spectator, actionBar;
    public Component message;

    public Player(Level level) { super(new EntityType<Player>("player", null, 0.6F, 1.8F), level); }
    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }
    public Abilities m_150110_() { return abilities; }
    public void m_5661_(Component message, boolean actionBar) { this.message = message; this.actionBar = actionBar; }
    /**
     * Unlike Minecraft, this skips the spectator check and the target's own interaction, going
     * from the Forge event straight to the held item.
     */
    public InteractionResult interactOn(LivingEntity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.result;
        ItemStack stack = m_21120_(hand);
        return stack.m_41720_().m_6880_(stack, this, target, hand);
    }

    public static final class Abilities { public boolean f_35937_; }
}
