// Stand-in for Minecraft's FriendlyByteBuf; the mod's one packet carries no payload.
package net.minecraft.network;

public class FriendlyByteBuf {
}
