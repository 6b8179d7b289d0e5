// Stand-in for Minecraft's ServerLevel; keeps the particle counts sent.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Integer> particles = new ArrayList<>();
    public ServerLevel() { super(false); }
    /**
     * Only records count; the game returns how many players it reached.
     */
    public int m_8767_(DustParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(count); return count; }
}
