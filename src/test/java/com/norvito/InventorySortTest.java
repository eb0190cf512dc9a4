/*
 * Posts the sort key through Forge's event bus and checks when it sorts the player's inventory. In
 * a container screen with no modifier, the key reorders slots 9 onward, leaves slot 0 alone and
 * cancels the event. With Shift held, with another screen, or with the toggle off, post returns
 * false and the slots keep their order.
 */
package com.norvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvito.gui.ConfigScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class InventorySortTest extends GameTest {

    private final Minecraft mc = Minecraft.m_91087_();

    /**
     * Forge's post returns true when a handler cancelled the event, so true means the sort
     * consumed the key press.
     */
    private boolean pressSortKey(int modifiers) {
        return MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(GLFW.GLFW_KEY_K, modifiers));
    }

    /**
     * Collects the toString of each slot from from up to, but not including, to. Here these read
     * as count then name, so an empty slot gives "0 air".
     */
    private List<String> slots(Inventory inv, int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i < to; i++) names.add(inv.m_8020_(i).toString());
        return names;
    }

    @Test
    void sortKeyInAContainerSortsTheMainSlotsByCategoryThenName() throws Exception {
        start(Dist.CLIENT);
        Inventory inv = mc.f_91074_.m_150109_();
        // Slot 0 lies outside the sorted range and must keep its single stick.
        inv.m_6836_(0, new ItemStack(new Item("stick"), 1));
        inv.m_6836_(9, new ItemStack(new TieredItem("sword"), 1));
        inv.m_6836_(11, new ItemStack(Items.f_42265_, 1));
        inv.m_6836_(12, new ItemStack(new Item("stick"), 3));
        inv.m_6836_(20, new ItemStack(new Item("bread", new FoodProperties()), 2));
        inv.m_6836_(30, new ItemStack(new BlockItem("stone", new Block()), 64));
        inv.m_6836_(35, new ItemStack(new BlockItem("dirt", new Block()), 5));
        mc.m_91152_(new AbstractContainerScreen(Component.m_237113_("Chest")));

        assertTrue(pressSortKey(0));
        // The expected order puts the block items first in name order (dirt, then stone), then
        // bread, then the stick of three from slot 12, then the sword, then Items.f_42265_, then
        // empty slots. Counts stay as they were, and the stick is not merged with the one in slot
        // 0.
        assertEquals(List.of("5 dirt", "64 stone", "2 bread", "3 stick", "1 sword", "1 f_42265_", "0 air"),
                slots(inv, 9, 16));
        assertEquals("1 stick", inv.m_8020_(0).toString());
    }

    @Test
    void modifierNoContainerScreenOrToggleOffLetsTheKeyPass() throws Exception {
        start(Dist.CLIENT);
        Inventory inv = mc.f_91074_.m_150109_();
        inv.m_6836_(9, new ItemStack(new TieredItem("sword"), 1));
        inv.m_6836_(10, new ItemStack(new BlockItem("stone", new Block()), 1));

        mc.m_91152_(new AbstractContainerScreen(Component.m_237113_("Chest")));
        // With Shift held, the event is not cancelled and no sort happens.
        assertFalse(pressSortKey(GLFW.GLFW_MOD_SHIFT));
        mc.m_91152_(new ConfigScreen(null));
        // ConfigScreen is not a container screen, so the key passes through.
        assertFalse(pressSortKey(0));
        // The toggle is read when the key is pressed, not only at start.
        NorviTo.getConfig().inventorySort = false;
        mc.m_91152_(new AbstractContainerScreen(Component.m_237113_("Chest")));
        assertFalse(pressSortKey(0));
        // A sort would put the stone before the sword, so this order shows none of the three
        // presses sorted.
        assertEquals(List.of("1 sword", "1 stone"), slots(inv, 9, 11));
    }
}
