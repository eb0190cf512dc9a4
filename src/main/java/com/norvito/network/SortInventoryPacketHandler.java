/*
 * On the server, a sort request collects copies of inventory slots 9 to 35, orders them by
 * getCategory and then by a name string, and writes them back in that order. The slot rewrite is
 * queued through enqueueWork, while the packet is marked handled at once. Hotbar slots never enter
 * the list.
 */
package com.norvito.network;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.network.NetworkEvent;

public class SortInventoryPacketHandler {
    public static void handle(SortInventoryPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // With no sending player there is no inventory to sort, so nothing is queued.
        if (player == null) return;
        ctx.get().enqueueWork(() -> {
            Inventory inv = player.m_150109_();
            // Main inventory slots only; the hotbar (0-8) is left untouched
            List<Integer> sortSlots = new ArrayList<>();
            for (int i = 9; i <= 35; i++) {
                sortSlots.add(i);
            }
            List<ItemStack> items = new ArrayList<>();
            // Every slot is read before any is written, so the writes cannot change what is being
            // sorted.
            for (int idx : sortSlots) {
                items.add(inv.m_8020_(idx).m_41777_());
            }
            // Empty stacks get 99, so they sort after every real category (0 to 4); equal
            // categories fall back to the m_41466_() string.
            items.sort(Comparator.comparingInt(SortInventoryPacketHandler::getCategory)
                    .thenComparing(stack -> stack.m_41720_().m_41466_().getString()));
            for (int i = 0; i < sortSlots.size(); i++) {
                int slotIdx = sortSlots.get(i);
                // Slot i gets the i-th sorted stack: with three non-empty stacks, slots 9 to 11
                // get them and 12 to 35 get the empty ones.
                ItemStack newStack = i < items.size() ? items.get(i) : ItemStack.f_41583_;
                inv.m_6836_(slotIdx, newStack);
            }
            inv.m_6596_();
            player.f_36096_.m_38946_();
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Lower keys sort first. The listed items are checked before any type test, so they get 4 even
     * when they are BlockItems; a non-null m_41473_() also outranks the tool check, giving 1.
     */
    private static int getCategory(ItemStack stack) {
        if (stack.m_41619_()) return 99;
        if (stack.m_150930_(Items.f_42265_) || stack.m_150930_(Items.f_42009_) || stack.m_150930_(Items.f_42108_) ||
            stack.m_150930_(Items.f_42768_) || stack.m_150930_(Items.f_42155_) || stack.m_150930_(Items.f_41855_) ||
            stack.m_150930_(Items.f_42162_) || stack.m_150930_(Items.f_41960_) || stack.m_150930_(Items.f_41962_) ||
            stack.m_150930_(Items.f_42770_) || stack.m_150930_(Items.f_42769_) || stack.m_150930_(Items.f_42146_) ||
            stack.m_150930_(Items.f_42543_) || stack.m_150930_(Items.f_42100_) || stack.m_150930_(Items.f_42065_) ||
            stack.m_150930_(Items.f_42116_) || stack.m_150930_(Items.f_42153_) || stack.m_150930_(Items.f_42105_) ||
            stack.m_150930_(Items.f_42264_) || stack.m_150930_(Items.f_41869_) || stack.m_150930_(Items.f_41862_) ||
            stack.m_150930_(Items.f_41859_) || stack.m_150930_(Items.f_41984_) || stack.m_150930_(Items.f_42767_) ||
            stack.m_150930_(Items.f_42001_)) {
            return 4;
        }
        if (stack.m_41720_() instanceof BlockItem) return 0;
        if (stack.m_41720_().m_41473_() != null) return 1;
        if (stack.m_41720_() instanceof TieredItem || stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof CrossbowItem || stack.m_41720_() instanceof TridentItem || stack.m_41720_() instanceof ShieldItem)
            return 3;
        return 2;
    }
}
