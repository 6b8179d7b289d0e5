// Stand-in for Minecraft's Player: game mode, abilities, the action-bar message and using an item on an entity.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = new EntityType<>(ResourceLocation.parse("player"), (type, level) -> new Player(level), 0.6F, 1.8F);
    public final Abilities abilities = new Abilities();
    public boolean creative, spectator, actionBar;
    public Component message;

    public Player(Level level) {
        super(TYPE, level);
    }

    public boolean m_7500_() {
        return creative;
    }

    public boolean m_5833_() {
        return spectator;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_5661_(Component message, boolean actionBar) {
        this.message = message;
        this.actionBar = actionBar;
    }

    public InteractionResult interactOn(LivingEntity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack stack = m_21120_(hand);
        return stack.m_41720_().m_6880_(stack, this, target, hand);
    }

    public static final class Abilities {
        public boolean f_35937_;
    }
}
