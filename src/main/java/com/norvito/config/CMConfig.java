package com.norvito.config;

import com.norvito.NorviTo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The settings, kept in config/norvito.json beside the key file. A field missing from the file
 * keeps its default.
 */
public class CMConfig {

    private static final Path CONFIG_PATH = Path.of("config", "norvito.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean fastLeafDecay = true;
    public boolean swingThroughGrass = true;
    public boolean inventorySort = true;
    public boolean shulkerTooltip = true;
    // Leaf decay delay bounds in ticks. The screen has no control for them; they are edited in
    // the file.
    public int minDecayTime = 20;
    public int maxDecayTime = 60;

    /**
     * Reads the file, or writes the defaults when there is none. A file that cannot be read or
     * parsed gives the defaults and is left as it is.
     */
    public static CMConfig load() {
        if (!Files.exists(CONFIG_PATH)) {
            CMConfig config = new CMConfig();
            config.save();
            return config;
        }
        try {
            CMConfig config = GSON.fromJson(Files.readString(CONFIG_PATH), CMConfig.class);
            if (config != null) return config;
        } catch (Exception e) {
            NorviTo.LOGGER.error("[{}] Could not read {}, using defaults", NorviTo.MOD_NAME, CONFIG_PATH, e);
        }
        return new CMConfig();
    }

    /**
     * Failures are logged and otherwise ignored.
     */
    public void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(this));
        } catch (Exception e) {
            NorviTo.LOGGER.error("[{}] Could not save {}", NorviTo.MOD_NAME, CONFIG_PATH, e);
        }
    }
}
