/*
 * Starts a client with a saved sort key and checks the two key mappings that are registered. It
 * then checks how the C key is handled on client ticks: it opens the settings screen, does nothing
 * while a screen is already open, and does nothing when there is no player.
 */
package com.norvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvito.gui.ConfigScreen;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class CMKeyBindingsTest extends GameTest {

    @Test
    void keysAreRegisteredWithTheSavedSortKeyAndCOpensTheSettings() throws Exception {
        // The saved code 74 must win over the default sort key, so the listing below shows 74 for
        // it.
        Files.writeString(KEYS, "{\n  \"inventorySort\": 74\n}");
        start(Dist.CLIENT);
        // Read from KeyMapping.ALL in registration order; 67 is the code of GLFW_KEY_C, the key
        // pressed below.
        assertEquals(List.of("key.norvito.config 67 keycategory.norvito", "key.norvito.inventorySort 74 keycategory.norvito"),
                KeyMapping.ALL.stream().map(m -> m.name + " " + m.getKey().m_84873_() + " " + m.category).toList());

        Minecraft mc = Minecraft.m_91087_();
        KeyMapping.click(GLFW.GLFW_KEY_C);
        mc.tick();
        Screen settings = mc.f_91080_;
        assertTrue(settings instanceof ConfigScreen);

        // With a screen open, C is taken but opens nothing new.
        KeyMapping.click(GLFW.GLFW_KEY_C);
        mc.tick();
        assertSame(settings, mc.f_91080_);

        // Clearing the player as well checks that C opens nothing when no one is in game.
        mc.f_91080_ = null;
        mc.f_91074_ = null;
        KeyMapping.click(GLFW.GLFW_KEY_C);
        mc.tick();
        assertNull(mc.f_91080_);
    }
}
