// Stand-in for Minecraft's GameTest, with Forge's templateNamespace.
package net.minecraft.gametest.framework;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameTest { String m_177046_(); String templateNamespace(); int m_177042_(); }
