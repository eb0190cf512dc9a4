/*
 * Starts the mod with different settings and on different sides, then probes each feature with one
 * event and records which features react. On the client with defaults, all four features react,
 * one tooltip factory is registered and the settings file is written. A feature set false in the
 * file gets no handler. On a dedicated server only leaf decay reacts, and no key mappings or
 * loading-context extensions are registered.
 */
package com.norvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModLoadingTest extends GameTest {

    /**
     * Posts an event for each feature and names the features whose handler answered.
     */
    private List<String> answering() {
        List<String> answered = new ArrayList<>();
        BlockPos leaf = new BlockPos(3, 64, 3);
        level.setBlock(leaf, new BlockState(new LeavesBlock(), Map.of(LeavesBlock.f_54418_, 7, LeavesBlock.f_54419_, false)));
        // Seventy ticks are expected to cover the decay scan and its delay under the default
        // settings.
        for (int i = 0; i < 70; i++) server.tick();
        if (level.m_8055_(leaf).m_60795_()) answered.add("fastLeafDecay");

        ServerPlayer player = level.m_6907_().get(0);
        // This entity stands farther along z than the clicked position at z 1, so the
        // swing-through handler has a target. The clicked position itself holds nothing and reads
        // as air.
        new Entity(level, 0.5, 64, 3.5);
        if (MinecraftForge.EVENT_BUS.post(new LeftClickBlock(player, new BlockPos(0, 64, 1), LeftClickBlock.Action.START)))
            answered.add("swingThroughGrass");

        // The server player is set as mc.f_91074_ so the key handler has a player whose inventory
        // it can sort.
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().m_91152_(new AbstractContainerScreen(Component.m_237113_("Chest")));
        if (MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(GLFW.GLFW_KEY_K, 0)))
            answered.add("inventorySort");

        List<Component> lines = new ArrayList<>();
        ItemStack box = new ItemStack(new BlockItem("shulker_box", new ShulkerBoxBlock()), 1);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(box, lines));
        // The tooltip handler counts as answering only if it added at least one line.
        if (!lines.isEmpty()) answered.add("shulkerTooltip");
        return answered;
    }

    @Test
    void defaultsRegisterEveryFeatureAndWriteTheSettings() throws Exception {
        start(Dist.CLIENT);
        assertEquals(List.of("fastLeafDecay", "swingThroughGrass", "inventorySort", "shulkerTooltip"), answering());
        // The settings file exists after a start with defaults.
        assertTrue(Files.exists(CONFIG));
        // Exactly one tooltip component factory is registered when the shulker tooltip is on, and
        // none when it is off.
        assertEquals(1, RegisterClientTooltipComponentFactoriesEvent.FACTORIES.size());
    }

    @Test
    void featureOffInTheSettingsGetsNoHandler() throws Exception {
        // Only shulkerTooltip is given, and the other three keep their defaults, which are on.
        Files.writeString(CONFIG, "{\"shulkerTooltip\": false}");
        start(Dist.CLIENT);
        assertEquals(List.of("fastLeafDecay", "swingThroughGrass", "inventorySort"), answering());
        assertTrue(RegisterClientTooltipComponentFactoriesEvent.FACTORIES.isEmpty());
    }

    @Test
    void dedicatedServerGetsOnlyLeafDecay() throws Exception {
        start(Dist.DEDICATED_SERVER);
        assertEquals(List.of("fastLeafDecay"), answering());
        // A dedicated server registers no key mappings and no loading-context extension, so there
        // is no config screen factory.
        assertTrue(KeyMapping.ALL.isEmpty());
        assertTrue(ModLoadingContext.get().extensions.isEmpty());
    }
}
