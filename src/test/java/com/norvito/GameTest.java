/*
 * Shared base for the tests. Before each test the settings file and the keys file are deleted, so
 * every test starts from defaults. start boots the chosen side and keeps the server and the first
 * of its levels for the test to use.
 */
package com.norvito;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;

/**
 * Each test starts the game as the launcher does, from no settings files unless it writes them.
 */
abstract class GameTest {

    static final Path CONFIG = Path.of("config", "norvito.json");
    static final Path KEYS = Path.of("config", "norvito_keys.json");

    MinecraftServer server;
    ServerLevel level;

    @BeforeEach
    void clearSettings() throws Exception {
        // The folder is created here so that a test can write settings before it calls start.
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        Files.deleteIfExists(KEYS);
    }

    void start(Dist dist) throws Exception {
        Main.load(dist);
        server = Main.startServer();
        level = server.m_129785_().iterator().next();
    }
}
