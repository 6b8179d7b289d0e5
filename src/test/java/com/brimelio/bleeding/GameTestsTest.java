package com.brimelio.bleeding;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brimelio.bleeding.gametest.BleedingGameTests;
import net.minecraft.gametest.framework.GameTestServer;
import org.junit.jupiter.api.Test;

class GameTestsTest {
    @Test
    void theModsGameTestsPassOnTheGameTestServer() throws Exception {
        assertEquals(0, GameTestServer.run(BleedingMod.class.getName(), BleedingGameTests.class.getName()));
    }
}
