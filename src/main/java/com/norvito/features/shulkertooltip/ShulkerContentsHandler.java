package com.norvito.features.shulkertooltip;

import com.norvito.NorviTo;

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;

/**
 * Reads a Shulker Box item's stored contents for the tooltip grid.
 */
public class ShulkerContentsHandler {

    public static boolean isShulkerBox(BlockItem blockItem) {
        return blockItem.m_40614_() instanceof ShulkerBoxBlock;
    }

    /**
     * The box's 27 slots, each stack at its "Slot", or empty so the game's own tooltip image
     * stays: when the feature is off, the item is no box, or the box holds nothing.
     */
    public static Optional<TooltipComponent> createTooltipComponent(ItemStack stack, BlockItem blockItem) {
        if (!NorviTo.getConfig().shulkerTooltip || !isShulkerBox(blockItem))
            return Optional.empty();

        CompoundTag blockEntityTag = stack.m_41737_("BlockEntityTag");
        if (blockEntityTag == null || blockEntityTag.m_128437_("Items", 10).isEmpty())
            return Optional.empty();

        NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);
        ContainerHelper.m_18980_(blockEntityTag, items);
        return Optional.of(new ShulkerContentsComponent(items));
    }
}
