// Stand-in for Minecraft's LevelChunk; the blocks stay in the level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public record LevelChunk(ChunkPos m_7697_) {
}
