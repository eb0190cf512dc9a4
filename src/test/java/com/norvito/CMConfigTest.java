/*
 * Checks CMConfig.load and save against the real settings file. A missing file yields the defaults
 * and is written out, and a changed toggle that is saved is read back. A truncated file yields the
 * defaults while its text is left untouched on disk.
 */
package com.norvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvito.config.CMConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CMConfigTest extends GameTest {

    @Test
    void missingFileGivesDefaultsAndSavedToggleIsReadBack() throws Exception {
        CMConfig config = CMConfig.load();
        assertTrue(config.fastLeafDecay && config.swingThroughGrass && config.inventorySort && config.shulkerTooltip);
        assertEquals(20, config.minDecayTime);
        assertEquals(60, config.maxDecayTime);
        // The file on disk shows that load wrote the defaults, and pretty printing puts a space
        // after each colon.
        assertTrue(Files.readString(CONFIG).contains("\"maxDecayTime\": 60"));

        config.inventorySort = false;
        config.save();
        CMConfig read = CMConfig.load();
        assertFalse(read.inventorySort);
        assertTrue(read.fastLeafDecay);
    }

    @Test
    void brokenFileGivesDefaultsAndIsKept() throws Exception {
        Files.writeString(CONFIG, "{ \"fastLeafDecay\": ");
        CMConfig config = CMConfig.load();
        assertTrue(config.fastLeafDecay);
        assertEquals(20, config.minDecayTime);
        assertEquals("{ \"fastLeafDecay\": ", Files.readString(CONFIG));
    }
}
