/*
 * Builds the mod's network channel and registers the sort-inventory message on it, wiring its
 * decoder, encoder and main-thread handler.
 */
package com.norvito.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server each accept only a peer reporting exactly "1".
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("norvito", "net"),
        () -> PROTOCOL_VERSION,
        version -> PROTOCOL_VERSION.equals(version),
        version -> PROTOCOL_VERSION.equals(version)
    );
    /**
     * Next message id; the first registration gets 0.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.messageBuilder(SortInventoryPacket.class, id++)
                .decoder(SortInventoryPacket::decode)
                .encoder(SortInventoryPacket::encode)
                .consumerMainThread(SortInventoryPacketHandler::handle)
                .add();
    }
}
