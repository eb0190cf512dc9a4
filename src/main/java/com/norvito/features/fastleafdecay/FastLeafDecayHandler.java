/*
 * Speeds up natural leaf decay on the server by queueing leaves near players and removing them
 * after a random delay. On every tenth END-phase server tick, scanNearbyLeaves walks the chunks
 * around each player and adds qualifying leaves to scheduledUpdates, with alreadyScheduled keeping
 * one pending entry per position key. On each END tick the queue is then drained: entries not yet
 * due go back in, and the rest are broken if they are still non-persistent leaves. The queue and
 * the set are instance state shared by these two steps, so each registered handler owns its own
 * queue.
 */
package com.norvito.features.fastleafdecay;

import com.norvito.NorviTo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class FastLeafDecayHandler {

    private static final Random random = new Random();
    /**
     * Pending removals; it is refilled each tick with the entries whose executeAt has not yet been
     * reached.
     */
    private final List<BlockUpdate> scheduledUpdates = new ArrayList<>();
    /**
     * Position keys from m_121878_ that the scan has queued. A key is removed when its entry comes
     * due, so the same leaf can be queued again after that.
     */
    private final Set<Long> alreadyScheduled = new HashSet<>();
    private int tickCounter = 0;

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Checked on every tick, so turning the toggle off stops both scanning and removal at
        // once, and queued entries wait until it is on again.
        if (!NorviTo.getConfig().fastLeafDecay) return;

        tickCounter++;

        if (tickCounter % 10 == 0) {
            scanNearbyLeaves(event);
        }

        if (scheduledUpdates.isEmpty()) return;

        // Copies and then clears, so that not-due entries can be re-added to scheduledUpdates
        // while the copy is iterated, without changing the list being looped over.
        List<BlockUpdate> toProcess = new ArrayList<>(scheduledUpdates);
        scheduledUpdates.clear();

        for (BlockUpdate update : toProcess) {
            ServerLevel level = update.level;
            BlockPos pos = update.pos;

            // Not due yet: keep it queued
            if (level.m_46467_() < update.executeAt) {
                scheduledUpdates.add(update);
                continue;
            }
            // The key is dropped before the checks below, so a skipped entry is not retried unless
            // a later scan finds the leaf again.
            alreadyScheduled.remove(pos.m_121878_());

            // When m_46749_ is false for pos, the entry is dropped and not retried.
            if (!level.m_46749_(pos)) continue;

            BlockState state = level.m_8055_(pos);
            // The block may have changed since scheduling, so only a leaves block that is not
            // persistent is removed.
            if (!(state.m_60734_() instanceof LeavesBlock) || state.m_61143_(LeavesBlock.f_54419_)) continue;

            // state was read before m_7471_ removes the block, so Block.m_49956_ below still
            // receives the leaves state.
            Block.m_49950_(state, level, pos);
            level.m_7471_(pos, false);
            level.m_46796_(2001, pos, Block.m_49956_(state));
        }
    }

    private void scanNearbyLeaves(TickEvent.ServerTickEvent event) {
        try {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            if (server == null) return;

            for (ServerLevel level : server.m_129785_()) {
                for (ServerPlayer player : level.m_6907_()) {
                    ChunkPos playerChunk = new ChunkPos(player.m_20183_());
                    // A range of 3 gives a 7 by 7 square of 49 chunks around each player, each
                    // scanned over every y the level allows. Players close together scan
                    // overlapping chunks, and alreadyScheduled stops the same leaf from being
                    // queued twice.
                    int range = 3;

                    for (int cx = playerChunk.f_45578_ - range; cx <= playerChunk.f_45578_ + range; cx++) {
                        for (int cz = playerChunk.f_45579_ - range; cz <= playerChunk.f_45579_ + range; cz++) {
                            if (!level.m_7232_(cx, cz)) continue;

                            LevelChunk chunk = level.m_6325_(cx, cz);
                            for (int x = 0; x < 16; x++) {
                                for (int z = 0; z < 16; z++) {
                                    for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                                        BlockPos pos = new BlockPos(
                                                chunk.m_7697_().m_45604_() + x,
                                                y,
                                                chunk.m_7697_().m_45605_() + z
                                        );
                                        BlockState state = level.m_8055_(pos);
                                        // Only leaves whose LeavesBlock.f_54418_ value equals 7
                                        // and that are not persistent (player-placed) are queued.
                                        if (state.m_60734_() instanceof LeavesBlock &&
                                                state.m_61143_(LeavesBlock.f_54418_) == 7 &&
                                                !state.m_61143_(LeavesBlock.f_54419_)) {

                                            long key = pos.m_121878_();
                                            if (!alreadyScheduled.contains(key)) {
                                                // The delay lies in the range minDecay to maxDecay -
                                                // 1. With minDecayTime 20 and maxDecayTime 60 the
                                                // result is 20 + nextInt(40), so 20 to 59. If both
                                                // are 0, minDecay becomes 1 and maxDecay 2, giving a
                                                // delay of exactly 1. The minDecay + 1 floor keeps
                                                // the bound passed to nextInt positive.
                                                int minDecay = Math.max(1, NorviTo.getConfig().minDecayTime);
                                                int maxDecay = Math.max(minDecay + 1, NorviTo.getConfig().maxDecayTime);
                                                int delay = minDecay + random.nextInt(maxDecay - minDecay);
                                                scheduledUpdates.add(new BlockUpdate(level, pos, level.m_46467_() + delay));
                                                alreadyScheduled.add(key);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the whole scan pass, and the entries already added stay queued.
            NorviTo.LOGGER.error("Error scanning for leaves", e);
        }
    }

    /**
     * Uses the same delay rule as the scan but does not add to alreadyScheduled, so calling it for
     * a position that is already queued adds a second entry.
     */
    public void scheduleDecay(ServerLevel level, BlockPos pos) {
        int minDecay = Math.max(1, NorviTo.getConfig().minDecayTime);
        int maxDecay = Math.max(minDecay + 1, NorviTo.getConfig().maxDecayTime);
        int delay = minDecay + random.nextInt(maxDecay - minDecay);
        scheduledUpdates.add(new BlockUpdate(level, pos, level.m_46467_() + delay));
    }

    /**
     * One pending removal; executeAt is compared with level.m_46467_() on each tick until it is
     * reached.
     */
    public static class BlockUpdate {
        public final ServerLevel level;
        public final BlockPos pos;
        public final long executeAt;

        public BlockUpdate(ServerLevel level, BlockPos pos, long executeAt) {
            this.level = level;
            this.pos = pos;
            this.executeAt = executeAt;
        }
    }
}
