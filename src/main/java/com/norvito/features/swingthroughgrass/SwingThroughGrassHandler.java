/*
 * Lets a left click that starts on certain blocks hit an entity beyond them instead.
 * onLeftClickBlock checks the config flag, the START action and the clicked block via
 * canSwingThrough. findTarget then casts a 5-block segment from the clicked block's centre along
 * the player's look vector and returns the nearest qualifying entity it crosses. When one is
 * found, the player's m_5706_ is called on it and the event is cancelled.
 */
package com.norvito.features.swingthroughgrass;

import com.norvito.NorviTo;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * When an entity is positioned directly behind air or a grass-like block
 * (grass, ferns), clicking will hit them.
 */
public class SwingThroughGrassHandler {

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!NorviTo.getConfig().swingThroughGrass)
            return;

        if (event.getAction() != PlayerInteractEvent.LeftClickBlock.Action.START)
            return;

        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();

        if (level.m_5776_())
            return;

        BlockState state = level.m_8055_(pos);
        if (!canSwingThrough(state))
            return;

        // Search for an entity behind the clicked position
        Entity target = findTarget(player, level, pos);
        if (target != null) {
            player.m_5706_(target);
            // The event is cancelled only when a target was found, so ordinary block clicks with
            // nothing behind them are left untouched.
            event.setCanceled(true);
        }
    }

    /**
     * Checks if the block is air or a grass/fern block that can be swung through.
     */
    private boolean canSwingThrough(BlockState state) {
        // Accepts a state when m_60795_ is true or its block is one of four listed Blocks
        // constants; any other block ends the handler.
        return state.m_60795_() || state.m_60734_() == Blocks.f_50034_
                || state.m_60734_() == Blocks.f_50359_
                || state.m_60734_() == Blocks.f_50035_
                || state.m_60734_() == Blocks.f_50360_;
    }

    /**
     * Searches for an entity that could be hit, positioned behind the clicked position.
     */
    private Entity findTarget(Player player, Level level, BlockPos clickedPos) {
        Vec3 lookVec = player.m_20154_();
        Vec3 startPos = new Vec3(clickedPos.m_123341_() + 0.5, clickedPos.m_123342_() + 0.5,
                clickedPos.m_123343_() + 0.5);
        double reach = 5.0;
        Vec3 endPos = startPos.m_82549_(lookVec.m_82490_(reach));

        // The box spans the segment's extremes plus 1 on every axis. For example, clicking
        // (10,64,20) while looking along +x gives start (10.5,64.5,20.5), end (15.5,64.5,20.5) and
        // a box from (9.5,63.5,19.5) to (16.5,65.5,21.5).
        AABB searchBox = new AABB(Math.min(startPos.f_82479_, endPos.f_82479_) - 1,
                Math.min(startPos.f_82480_, endPos.f_82480_) - 1,
                Math.min(startPos.f_82481_, endPos.f_82481_) - 1,
                Math.max(startPos.f_82479_, endPos.f_82479_) + 1,
                Math.max(startPos.f_82480_, endPos.f_82480_) + 1,
                Math.max(startPos.f_82481_, endPos.f_82481_) + 1);

        List<Entity> entities = level.m_6443_(Entity.class, searchBox,
                e -> e != player && e.m_6087_() && e.m_6084_());

        Entity closest = null;
        double closestDist = Double.MAX_VALUE;

        for (Entity entity : entities) {
            AABB entityBox = entity.m_20191_().m_82400_(0.3);
            // Each candidate's box is adjusted by 0.3 before the segment test. Among hits, the
            // smallest m_20270_ distance from the player wins, and on a tie the first one found
            // stays because the comparison is strict.
            if (entityBox.m_82371_(startPos, endPos).isPresent()) {
                double dist = player.m_20270_(entity);
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = entity;
                }
            }
        }

        return closest;
    }
}
