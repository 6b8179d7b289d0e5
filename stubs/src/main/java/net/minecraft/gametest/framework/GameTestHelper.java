// Stand-in for Minecraft's GameTestHelper.
package net.minecraft.gametest.framework;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public class GameTestHelper {
    private final ServerLevel level = new ServerLevel();
    boolean succeeded;

    /**
     * Throws IllegalStateException, where the game's helper throws GameTestAssertException.
     */
    public void m_246336_(boolean condition, String message) { if (!condition) throw new IllegalStateException(message); }
    public void m_277053_(boolean condition, String message) { m_246336_(!condition, message); }
    public void m_177412_() { succeeded = true; }
    public ServerLevel m_177100_() { return level; }
    public <E extends LivingEntity> E m_177321_(EntityType<E> type, int x, int y, int z) {
        E entity = type.create(level);
        entity.x = x;
        entity.y = y;
        entity.z = z;
        return entity;
    }
}
