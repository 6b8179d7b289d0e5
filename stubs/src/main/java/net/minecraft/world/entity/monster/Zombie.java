// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * Extends LivingEntity directly, not Monster as in Minecraft.
 */
public class Zombie extends LivingEntity {
    public Zombie(EntityType<?> type, Level level) { super(type, level); }
}
