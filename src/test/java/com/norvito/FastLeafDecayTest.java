/*
 * Places leaves in several states around the level, ticks the server and checks which of them fast
 * decay removes. Only a lone, non-persistent leaf near the player is removed after the delay from
 * a written settings file, and it records a drop. Once the toggle is set off at run time, no leaf
 * decays.
 */
package com.norvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class FastLeafDecayTest extends GameTest {

    @Test
    void onlyLoneNaturalLeavesNearAPlayerDecayAfterTheDelayInTheSettingsAndDrop() throws Exception {
        // The file is written before start so the mod loads these delays. Keys left out keep their
        // defaults, which is why fastLeafDecay stays on.
        Files.writeString(CONFIG, "{\"minDecayTime\": 5, \"maxDecayTime\": 6}");
        start(Dist.CLIENT);
        LeavesBlock leaves = new LeavesBlock();
        // Distance 7 with persistent false is the state that decays; placed differs only in being
        // persistent.
        BlockState lone = new BlockState(leaves, Map.of(LeavesBlock.f_54418_, 7, LeavesBlock.f_54419_, false));
        BlockState placed = new BlockState(leaves, Map.of(LeavesBlock.f_54418_, 7, LeavesBlock.f_54419_, true));
        BlockState stone = new Block().m_49966_();
        BlockPos decays = new BlockPos(5, 70, 5), replaced = new BlockPos(6, 70, 5);
        // farAway is 64 blocks out along x, and the test expects it to lie outside the area
        // checked around the player.
        BlockPos farAway = new BlockPos(4 * 16, 70, 0), nearLog = new BlockPos(7, 70, 5), other = new BlockPos(8, 70, 5);
        BlockPos byPlayer = new BlockPos(9, 70, 5), rePlaced = new BlockPos(10, 70, 5);
        level.setBlock(decays, lone);
        level.setBlock(replaced, lone);
        level.setBlock(rePlaced, lone);
        level.setBlock(farAway, lone);
        // In Minecraft, leaves with a distance below 7 count as linked to a log. The test only
        // expects this block to still be leaves, not to keep an identical state.
        level.setBlock(nearLog, new BlockState(leaves, Map.of(LeavesBlock.f_54418_, 3)));
        level.setBlock(other, stone);
        level.setBlock(byPlayer, placed);

        // The scan on tick 10 queues them for tick 15.
        for (int i = 0; i < 14; i++) {
            server.tick();
            // On the twelfth tick, after the scan has queued them, one position becomes stone and
            // the other becomes persistent leaves. Neither may be removed when its timer fires, so
            // a queued position must be rechecked before removal.
            if (i == 11) level.setBlock(replaced, stone);
            if (i == 11) level.setBlock(rePlaced, placed);
        }
        assertEquals(lone, level.m_8055_(decays));
        // Fourteen ticks leave the leaf in place, and the fifteenth removes it.
        server.tick();
        assertTrue(level.m_8055_(decays).m_60795_());
        assertEquals(stone, level.m_8055_(replaced));
        assertEquals(placed, level.m_8055_(rePlaced));
        assertEquals(lone, level.m_8055_(farAway));
        assertEquals(leaves, level.m_8055_(nearLog).m_60734_());
        assertEquals(stone, level.m_8055_(other));
        assertEquals(placed, level.m_8055_(byPlayer));
        assertEquals(List.of(decays.m_121878_()), level.drops);

        // Turning the flag off after start must stop decay even though the handler is still
        // registered.
        NorviTo.getConfig().fastLeafDecay = false;
        level.setBlock(decays, lone);
        for (int i = 0; i < 20; i++) server.tick();
        assertEquals(lone, level.m_8055_(decays));
    }
}
