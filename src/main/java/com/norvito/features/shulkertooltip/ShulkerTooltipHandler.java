/*
 * Adds text lines to a shulker-box item's tooltip describing the stacks saved inside it, when the
 * shulkerTooltip config flag is on. onTooltip keeps only BlockItem items that
 * ShulkerContentsHandler.isShulkerBox accepts and reads the Items list from the stack's
 * BlockEntityTag. It then appends either a single gray Empty line, or a header with the summed
 * item count followed by one line per stack.
 */
package com.norvito.features.shulkertooltip;

import com.norvito.NorviTo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Improved Shulker Box tooltip display when hovering over an item.
 */
public class ShulkerTooltipHandler {

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        if (!NorviTo.getConfig().shulkerTooltip)
            return;

        ItemStack stack = event.getItemStack();

        if (!(stack.m_41720_() instanceof BlockItem blockItem))
            return;
        if (!ShulkerContentsHandler.isShulkerBox(blockItem))
            return;

        // Validates that the Shulker Box has stored contents

        CompoundTag blockEntityTag = stack.m_41737_("BlockEntityTag");
        // A stack with no BlockEntityTag and one whose Items list is empty both get the same gray
        // Empty line and nothing else.
        if (blockEntityTag == null) {
            event.getToolTip().add(Component.m_237113_("Empty").m_130940_(ChatFormatting.GRAY));
            return;
        }

        ListTag items = blockEntityTag.m_128437_("Items", 10);
        if (items.isEmpty()) {
            event.getToolTip().add(Component.m_237113_("Empty").m_130940_(ChatFormatting.GRAY));
            return;
        }

        // Read stored stacks and count items
        List<ItemStack> contents = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CompoundTag itemTag = items.m_128728_(i);
            contents.add(ItemStack.m_41712_(itemTag));
        }

        // The header total sums m_41613_ across all stacks, so stacks of 64 and 10 give Contents
        // (74 items):, not the number of stacks.
        int totalItems = 0;
        for (ItemStack item : contents) {
            totalItems += item.m_41613_();
        }

        // Add header
        event.getToolTip().add(Component.m_237113_("Contents (" + totalItems + " items):")
                .m_130940_(ChatFormatting.GRAY));

        // Add item list (up to 27 stacks)
        int count = 0;
        for (ItemStack item : contents) {
            // At most 27 stacks are listed; with 30 stacks the first 27 appear, then ...and 3
            // more, and the loop stops.
            if (count >= 27) {
                event.getToolTip().add(Component.m_237113_("  ...and " + (contents.size() - 27) + " more")
                        .m_130940_(ChatFormatting.DARK_GRAY));
                break;
            }

            Component name = item.m_41786_().m_6881_().m_130940_(ChatFormatting.WHITE);
            event.getToolTip().add(Component.m_237113_("  ").m_7220_(name)
                    .m_130946_(" x" + item.m_41613_()).m_130940_(ChatFormatting.GRAY));
            count++;
        }
    }
}
