package com.norvito.features.shulkertooltip;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Tooltip component that stores Shulker Box contents and renders them grid-style.
 * Implements both {@link TooltipComponent} (data holder attached to ItemStack)
 * and {@link ClientTooltipComponent} (rendering logic on the client).
 */
public class ShulkerContentsComponent implements TooltipComponent, ClientTooltipComponent {

    private final List<ItemStack> items;

    public ShulkerContentsComponent(List<ItemStack> items) {
        this.items = items;
    }

    /**
     * Factory method for creating the client-side tooltip component.
     * Returns the component itself since it implements both interfaces.
     */
    public static ClientTooltipComponent create(TooltipComponent component) {
        // Any other component type yields null; only instances of this class render.
        if (component instanceof ShulkerContentsComponent shulkerComponent) {
            return shulkerComponent;
        }
        return null;
    }

    @Override
    public int m_142069_(Font font) {
        // Nine columns of 18-pixel cells, fixed however many stacks are held.
        return 9 * 18; // 162 pixels wide
    }

    @Override
    public int m_142103_() {
        // Rows round up and never fall below one, so 28 stacks give 4 rows (74 pixels) and an
        // empty list still gives 20.
        int rows = (int) Math.ceil(items.size() / 9.0);
        return Math.max(rows, 1) * 18 + 2;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        // Only the first 27 entries are drawn. Slot i sits at column i % 9 and row i / 9, so slot
        // 10 lands at column 1, row 1.
        for (int i = 0; i < items.size() && i < 27; i++) {
            ItemStack stack = items.get(i);
            // Empty stacks leave a blank cell, but later stacks keep their index-based position.
            if (stack.m_41619_())
                continue;

            int column = i % 9;
            int row = i / 9;

            int itemX = x + column * 18;
            int itemY = y + row * 18;

            // Draw slot background
            guiGraphics.m_280509_(itemX, itemY, itemX + 16, itemY + 16, 0x80000000);

            // Draw item
            guiGraphics.m_280480_(stack, itemX, itemY);
            guiGraphics.m_280370_(font, stack, itemX, itemY);
        }
    }

    public List<ItemStack> getItems() {
        return items;
    }
}
