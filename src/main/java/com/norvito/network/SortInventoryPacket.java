/*
 * Carries no data, so its arrival alone is the request.
 */
package com.norvito.network;

import net.minecraft.network.FriendlyByteBuf;

public class SortInventoryPacket {
    public static SortInventoryPacket decode(FriendlyByteBuf buf) {
        return new SortInventoryPacket();
    }
    public void encode(FriendlyByteBuf buf) {}
}
