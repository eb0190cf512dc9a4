/*
 * Drives the mod's settings screen in a started client and checks that its buttons toggle and save
 * each feature, rebind the sort key and return to the screen it was opened from. The label helper
 * reads button text by index, so every check depends on a fixed button order: four feature toggles
 * at 0 to 3, the sort-key button at 4 and Done at 5.
 */
package com.norvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvito.client.CMKeyBindings;
import com.norvito.config.CMConfig;
import com.norvito.gui.ConfigScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ConfigScreenTest extends GameTest {

    private final Minecraft mc = Minecraft.m_91087_();

    /**
     * Reads mc.f_91080_ afresh on each call, so a label is checked on whatever object is held
     * there at that moment, not on one captured earlier.
     */
    private String label(int button) {
        return mc.f_91080_.renderables.get(button).getMessage().getString();
    }

    @Test
    void fromTheModsListEachToggleFlipsSavesAndRelabelsThenDoneGoesBack() throws Exception {
        start(Dist.CLIENT);
        Screen modsList = new AbstractContainerScreen(Component.m_237113_("Mods"));
        mc.m_91152_(modsList);
        // The factory is the one registered during start. The apply call gets the mods-list object
        // as its parent, and Done is later expected to put that object back in mc.f_91080_.
        ConfigScreenFactory factory = (ConfigScreenFactory) ModLoadingContext.get().extensions.get(ConfigScreenFactory.class).get();
        mc.m_91152_(factory.screenFunction().apply(mc, mc.f_91080_));

        List<Button> buttons = mc.f_91080_.renderables;
        // Four toggles, the sort-key button and Done make six.
        assertEquals(6, buttons.size());
        assertEquals("norvito.config.fastLeafDecay: options.on", label(0));
        // Label 0 reads on beforehand. After one press each, label 3 reads off and the reloaded
        // settings have all four flags false, so each press flips one flag and saves it at once.
        for (int i = 0; i < 4; i++) buttons.get(i).press();
        assertEquals("norvito.config.shulkerTooltip: options.off", label(3));
        // CMConfig.load reads the settings back from storage, so this checks what was saved, not
        // just the flag in memory.
        CMConfig saved = CMConfig.load();
        assertFalse(saved.fastLeafDecay || saved.swingThroughGrass || saved.inventorySort || saved.shulkerTooltip);
        // A second press turns this flag back on, which shows the button flips the value rather
        // than only clearing it.
        buttons.get(1).press();
        assertTrue(CMConfig.load().swingThroughGrass);

        GuiGraphics g = new GuiGraphics();
        mc.f_91080_.m_88315_(g, 0, 0, 0);
        // The test expects the drawn list to hold the title and the Done text at these exact
        // coordinates, so changing the screen's layout breaks these checks.
        assertTrue(g.drawn.contains("text Essential QoL Mechanics 213 12"));
        assertTrue(g.drawn.contains("text gui.done 213 220"));

        buttons.get(5).press();
        assertSame(modsList, mc.f_91080_);
    }

    @Test
    void sortKeyButtonTakesTheNextKeyAndEscapeUnbindsIt() throws Exception {
        start(Dist.CLIENT);
        // The parent is null here, so the final Escape is expected to leave mc.f_91080_ null.
        ConfigScreen screen = new ConfigScreen(null);
        mc.m_91152_(screen);
        // Key75 is the default sort key; GLFW_KEY_K has the value 75.
        assertEquals("key.norvito.sortKey: Key75", label(4));
        // Pressing the button switches it to a listening label, and the next m_7933_ call supplies
        // the key.
        mc.f_91080_.renderables.get(4).press();
        assertEquals("key.norvito.sortKey: key.norvito.pressKey", label(4));
        screen.m_7933_(GLFW.GLFW_KEY_SPACE, 0, 0);
        assertEquals("key.norvito.sortKey: Space", label(4));
        // Binding a key relabels the button in place without adding buttons.
        assertEquals(6, mc.f_91080_.renderables.size());
        // Zeroing the static field and reloading it shows that Space was saved, not just kept in
        // memory.
        CMKeyBindings.INVENTORY_SORT_KEY = 0;
        CMKeyBindings.loadKeyBindings();
        assertEquals(GLFW.GLFW_KEY_SPACE, CMKeyBindings.INVENTORY_SORT_KEY);

        mc.f_91080_.renderables.get(4).press();
        // Escape while the button is listening unbinds the key as GLFW_KEY_UNKNOWN and keeps the
        // screen open instead of closing it.
        screen.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertSame(screen, mc.f_91080_);
        assertEquals("key.norvito.sortKey: key.norvito.none", label(4));
        assertEquals(GLFW.GLFW_KEY_UNKNOWN, CMKeyBindings.INVENTORY_SORT_KEY);

        // Once the button is no longer listening, Escape closes the screen, and with a null parent
        // nothing replaces it.
        screen.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertNull(mc.f_91080_);
    }
}
