/*
 * Sends a SortInventoryPacket to the server when the raw key code in
 * CMKeyBindings.INVENTORY_SORT_KEY is pressed with no modifiers while an AbstractContainerScreen
 * is open.
 */
package com.norvito.features.inventorysort;

import com.norvito.NorviTo;
import com.norvito.client.CMKeyBindings;
import com.norvito.network.NetworkHandler;
import com.norvito.network.SortInventoryPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class InventorySortHandler {

    @SubscribeEvent
    public void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        if (!NorviTo.getConfig().inventorySort)
            return;

        if (event.getKeyCode() == CMKeyBindings.INVENTORY_SORT_KEY && event.getModifiers() == 0) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91080_ instanceof AbstractContainerScreen && mc.f_91074_ != null) {
                NetworkHandler.CHANNEL.sendToServer(new SortInventoryPacket());
                // The event is cancelled only after the packet is sent, so the key press does not
                // also reach the screen.
                event.setCanceled(true);
            }
        }
    }
}
