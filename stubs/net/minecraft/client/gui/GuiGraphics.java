// Stand-in for Minecraft's GuiGraphics: keeps a list of what was drawn instead of rendering.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * The colour argument is ignored; the real method fills the rectangle with it.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add("item " + stack + " " + x + " " + y);
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        drawn.add("decorations " + stack + " " + x + " " + y);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        drawn.add("text " + text.getString() + " " + x + " " + y);
    }
}
