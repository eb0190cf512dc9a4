/*
 * Checks both shulker box tooltips. The text lines posted through ItemTooltipEvent give a header
 * with the total count, one line per stack up to 27 and a last line for the rest, or Empty when
 * the box holds nothing; other blocks get no lines. The grid image from ShulkerContentsHandler
 * keeps each stack at its stored slot, and the factory registered for it draws that image on an 18
 * pixel grid.
 */
package com.norvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvito.features.shulkertooltip.ShulkerContentsComponent;
import com.norvito.features.shulkertooltip.ShulkerContentsHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

class ShulkerTooltipTest extends GameTest {

    private final BlockItem boxItem = new BlockItem("shulker_box", new ShulkerBoxBlock());
    private final BlockItem chest = new BlockItem("chest", new Block());

    /**
     * A box holding stone at the given slots, slot + 1 in each.
     */
    private ItemStack box(int... slots) {
        new Item("stone");
        ListTag items = new ListTag();
        for (int slot : slots) {
            CompoundTag item = new CompoundTag();
            item.put("id", "stone");
            // Count is slot + 1, so thirty slots hold 1 + 2 + ... + 30 = 465 items.
            item.put("Count", (byte) (slot + 1));
            item.put("Slot", (byte) slot);
            items.add(item);
        }
        ItemStack stack = new ItemStack(boxItem, 1);
        stack.tag = new CompoundTag();
        // The items go under BlockEntityTag, the tag the handler reads.
        stack.tag.put("BlockEntityTag", new CompoundTag());
        stack.m_41737_("BlockEntityTag").put("Items", items);
        return stack;
    }

    private List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void textListsUpTo27StacksThenHowManyMore() throws Exception {
        start(Dist.CLIENT);
        // Thirty stacks give 29 lines: the header, 27 stack lines ending with slot 26 and its 27
        // stones, then one line for the 3 left over.
        List<String> lines = tooltip(box(IntStream.range(0, 30).toArray()));
        assertEquals(29, lines.size());
        assertEquals("Contents (465 items):", lines.get(0));
        assertEquals("  stone x27", lines.get(27));
        assertEquals("  ...and 3 more", lines.get(28));

        // A box with no tag and a box with an empty item list both read Empty; a chest adds no
        // lines.
        assertEquals(List.of("Empty"), tooltip(new ItemStack(boxItem, 1)));
        assertEquals(List.of("Empty"), tooltip(box()));
        assertEquals(List.of(), tooltip(new ItemStack(chest, 1)));
    }

    @Test
    void gridDrawsEachStackAtItsSlot() throws Exception {
        start(Dist.CLIENT);
        ShulkerContentsComponent image = (ShulkerContentsComponent) ShulkerContentsHandler
                .createTooltipComponent(box(0, 10), boxItem).get();
        ClientTooltipComponent grid = RegisterClientTooltipComponentFactoriesEvent.FACTORIES
                .get(ShulkerContentsComponent.class).apply(image);
        assertEquals(27, image.getItems().size());
        // Slot 1 was not stored, so it keeps the empty stack the list was filled with.
        assertTrue(image.getItems().get(1).m_41619_());
        // 162 is 9 columns of 18 pixels; the height of 56 is three 18 pixel rows, 54, plus 2.
        assertEquals(162, grid.m_142069_(null));
        assertEquals(56, grid.m_142103_());

        GuiGraphics g = new GuiGraphics();
        grid.m_183452_(null, 100, 50, g);
        // Slot 0 is drawn at the origin. Slot 10 is row 1, column 1, so it is drawn 18 pixels
        // right and down, at 118, 68, and holds 11 stones.
        assertEquals(List.of("item 1 stone 100 50", "item 11 stone 118 68"),
                g.drawn.stream().filter(d -> d.startsWith("item")).toList());

        // An empty box or an item that is not a box gives no image, so the game's own tooltip
        // image stays.
        assertEquals(Optional.empty(), ShulkerContentsHandler.createTooltipComponent(box(), boxItem));
        assertEquals(Optional.empty(), ShulkerContentsHandler.createTooltipComponent(new ItemStack(chest, 1), chest));
    }
}
