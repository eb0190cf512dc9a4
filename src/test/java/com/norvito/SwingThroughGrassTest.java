/*
 * Posts a left-click start on a fixed position and checks swing-through-grass. When that position
 * holds Blocks.f_50035_ and the toggle is on, the click is cancelled and only the nearest entity
 * behind it loses one health. A different block, no entity in line, or the toggle off leave the
 * event uncancelled and every entity at 20.
 */
package com.norvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock;

import org.junit.jupiter.api.Test;

class SwingThroughGrassTest extends GameTest {

    private final BlockPos clicked = new BlockPos(0, 64, 2);

    private boolean click() {
        // The first player in the level is the one who clicks.
        Player player = level.m_6907_().get(0);
        return MinecraftForge.EVENT_BUS.post(new LeftClickBlock(player, clicked, LeftClickBlock.Action.START));
    }

    @Test
    void clickOnGrassHitsTheNearestEntityBehindIt() throws Exception {
        start(Dist.CLIENT);
        level.setBlock(clicked, Blocks.f_50035_.m_49966_());
        // Both entities are in line along z beyond the click, at 4.5 and 6.5, and only the nearer
        // one drops from 20 to 19.
        Entity near = new Entity(level, 0.5, 64, 4.5), far = new Entity(level, 0.5, 64, 6.5);
        assertTrue(click());
        assertEquals(19, near.health);
        assertEquals(20, far.health);
    }

    @Test
    void otherBlockNothingBehindOrToggleOffLeavesTheClickAlone() throws Exception {
        start(Dist.CLIENT);
        // Blocks.f_50359_ is not expected to qualify, and the only entity stands aside at x 3.5.
        level.setBlock(clicked, Blocks.f_50359_.m_49966_());
        Entity aside = new Entity(level, 3.5, 64, 4.5);
        assertFalse(click());

        Entity behind = new Entity(level, 0.5, 64, 4.5);
        // An entity is now in line, but a plain Block is not expected to qualify.
        level.setBlock(clicked, new Block().m_49966_());
        assertFalse(click());
        level.setBlock(clicked, Blocks.f_50035_.m_49966_());
        // With the qualifying block back but the toggle off, the click still hits nothing.
        NorviTo.getConfig().swingThroughGrass = false;
        assertFalse(click());
        assertEquals(20, aside.health);
        assertEquals(20, behind.health);
    }
}
