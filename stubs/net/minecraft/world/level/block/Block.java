// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

/**
 * m_49956_ returns the state's hash, not Minecraft's stable registry id.
 */
public class Block {
    private final BlockState defaultState = new BlockState(this, Map.of());

    public BlockState m_49966_() {
        return defaultState;
    }

    public static int m_49956_(BlockState state) {
        return state.hashCode();
    }
}
