// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/**
 * Constructing one adds it to the level, which Minecraft's constructor does not.
 */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
