// Stand-in for Minecraft's Level: block states, entities and dropped positions in memory, and a
// game time. Every chunk counts as loaded; a position where nothing is set holds air.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

public class Level {
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final boolean clientSide;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Long> drops = new ArrayList<>();
    public long time;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    /**
     * Stores the state with no flags, neighbour updates or block-entity handling, unlike
     * Minecraft, where setting a block updates neighbours and clients according to its flags.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos.m_121878_(), state);
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos.m_121878_());
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return blocks.remove(pos.m_121878_()) != null;
    }

    public void m_46796_(int type, BlockPos pos, int data) {
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public long m_46467_() {
        return time;
    }

    public boolean m_46749_(BlockPos pos) {
        return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_();
    }

    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public boolean m_7232_(int chunkX, int chunkZ) {
        return true;
    }

    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        return new LevelChunk(new ChunkPos(chunkX, chunkZ));
    }
}
