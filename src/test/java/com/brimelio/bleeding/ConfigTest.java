/*
 * Writes a partial config with an out-of-range sword chance into a temporary game directory and
 * loads the mod against it. It then checks that in-range values take effect, that bad ones fall
 * back to defaults, and that the file is rewritten complete, with its sections and comments.
 */
package com.brimelio.bleeding;

import static org.junit.jupiter.api.Assertions.*;

import com.brimelio.bleeding.item.ModItems;
import java.nio.file.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @Test
    void theFileDrivesTheModAndOutOfRangeValuesReturnToTheirDefaults(@TempDir Path gameDir) throws Exception {
        Path file = gameDir.resolve("config/bleeding-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[sources]\nswordChance = 7.0\n[items]\nbandageUseTicks = 5\n");
        // Set before loading so the config is read from and written to the temporary directory;
        // the property is JVM-wide.
        System.setProperty("gameDir", gameDir.toString());
        FMLJavaModLoadingContext.load(BleedingMod.class);

        assertEquals(5, ModItems.BANDAGE.get().m_8105_(new ItemStack(ModItems.BANDAGE.get())));
        assertEquals(0.30, BleedingConfig.SWORD_CHANCE.get());
        String written = Files.readString(file);
        assertTrue(written.contains("swordChance = 0.3") && written.contains("bandageUseTicks = 5"), written);
        // Nineteen settings in total, so each one missing from the file was written with its
        // default.
        assertEquals(19, written.lines().filter(line -> line.contains(" = ")).count(), written);
        for (String section : new String[] {"sources", "armorResistance", "effect", "items", "compatibility"})
            assertTrue(written.contains("[" + section + "]"), section);
        assertTrue(written.contains("#Base chance after a successful sharp-weapon hit.\n\tswordChance"), written);
        assertTrue(written.contains("#Bleeding source chances. Values are probabilities from 0.0 to 1.0.\n[sources]"), written);
    }
}
