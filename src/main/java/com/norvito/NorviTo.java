/*
 * Holds the mod's identifiers, its shared logger and the single loaded CMConfig. init must run
 * before getConfig, which returns null until then, and it logs how many of the four feature
 * toggles are on.
 */
package com.norvito;

import com.norvito.config.CMConfig;
import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class NorviTo {
    public static final String MOD_ID = "norvito";
    public static final String MOD_NAME = "Essential QoL Mechanics";
    public static final Logger LOGGER = LogUtils.getLogger();

    private static CMConfig config;

    public static void init() {
        config = CMConfig.load();
        LOGGER.info("[{}] Initializing with {} features enabled...", MOD_NAME, countEnabled());
    }

    public static CMConfig getConfig() {
        return config;
    }

    /**
     * Counts only these four toggles; other config fields such as the decay times are not counted.
     */
    private static int countEnabled() {
        int c = 0;
        if (config.fastLeafDecay) c++;
        if (config.swingThroughGrass) c++;
        if (config.inventorySort) c++;
        if (config.shulkerTooltip) c++;
        return c;
    }
}
