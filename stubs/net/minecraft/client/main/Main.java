// Stand-in for the game's launcher with Forge: loads the mod as Forge does, starts an integrated
// server with one level and the client's player, runs 200 ticks and exits.
package net.minecraft.client.main;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);

    public static void main(String[] args) throws Exception {
        load(Dist.CLIENT);
        MinecraftServer server = startServer();
        for (int i = 0; i < 200; i++) {
            server.tick();
            Minecraft.m_91087_().tick();
        }
        LOGGER.info("Stopping");
    }

    /**
     * Loads each mod whose folder holds META-INF/mods.toml on the given side: constructs the @Mod
     * class, registers the @Mod.EventBusSubscriber classes of this side on their bus, then posts
     * the client's mod-bus registration events. Each call starts from empty buses.
     */
    public static void load(Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        MinecraftForge.EVENT_BUS = new IEventBus();
        IEventBus modBus = FMLJavaModLoadingContext.get().modEventBus = new IEventBus();
        ModLoadingContext.get().extensions.clear();
        KeyMapping.ALL.clear();
        RegisterClientTooltipComponentFactoriesEvent.FACTORIES.clear();
        Minecraft.m_91087_().f_91074_ = null;
        Minecraft.m_91087_().f_91080_ = null;

        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(f).toString().replace('/', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && Arrays.asList(s.value()).contains(dist))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        if (dist.isClient()) {
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new RegisterClientTooltipComponentFactoriesEvent());
            KeyMapping.ALL.forEach(m -> LOGGER.info("Key mapping {} ({}, {})", m.name, m.getKey().m_84873_(), m.category));
            LOGGER.info("Tooltip component factories for {}", RegisterClientTooltipComponentFactoriesEvent.FACTORIES.keySet());
        }
    }

    /**
     * One level holding the player, who is also the client's player on the client side.
     */
    public static MinecraftServer startServer() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, 0.5, 64, 0.5);
        ServerLifecycleHooks.currentServer = new MinecraftServer(List.of(level));
        if (FMLEnvironment.dist.isClient()) Minecraft.m_91087_().f_91074_ = player;
        return ServerLifecycleHooks.currentServer;
    }
}
