// Stand-in for Minecraft's Block. Dropping resources records the position in the level, as no
// loot tables are loaded.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState = new BlockState(this, Map.of());

    public BlockState m_49966_() {
        return defaultState;
    }

    public static int m_49956_(BlockState state) {
        return state.hashCode();
    }

    public static void m_49950_(BlockState state, Level level, BlockPos pos) {
        level.drops.add(pos.m_121878_());
    }
}
