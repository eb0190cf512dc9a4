package com.norvito;

import com.norvito.config.CMConfig;
import com.norvito.features.fastleafdecay.FastLeafDecayHandler;
import com.norvito.features.inventorysort.InventorySortHandler;
import com.norvito.features.shulkertooltip.ShulkerContentsComponent;
import com.norvito.features.shulkertooltip.ShulkerTooltipHandler;
import com.norvito.features.swingthroughgrass.SwingThroughGrassHandler;
import com.norvito.gui.ConfigScreen;
import com.norvito.network.NetworkHandler;

import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("norvito")
public class NorviToMod {

    /**
     * init runs first because every branch below reads the loaded config. Toggles are read here for
     * registration, so a feature off at this point never gets a handler; a registered handler also
     * reads its toggle, so turning it off later stops it.
     */
    public NorviToMod() {
        NorviTo.init();
        CMConfig config = NorviTo.getConfig();

        // Always register — packet needs both sides
        NetworkHandler.register();

        // GUI is client-only
        if (FMLEnvironment.dist.isClient()) {
            ConfigScreen.register();
        }

        // Server-side: fast leaf decay
        if (config.fastLeafDecay) {
            MinecraftForge.EVENT_BUS.register(new FastLeafDecayHandler());
        }

        // Client-side features
        if (FMLEnvironment.dist.isClient()) {
            if (config.swingThroughGrass) {
                MinecraftForge.EVENT_BUS.register(new SwingThroughGrassHandler());
            }
            if (config.inventorySort) {
                MinecraftForge.EVENT_BUS.register(new InventorySortHandler());
            }
            if (config.shulkerTooltip) {
                MinecraftForge.EVENT_BUS.register(new ShulkerTooltipHandler());
                // The tooltip factory goes on the mod event bus, not the game bus. It is added
                // only alongside the shulker tooltip handler, so the two stay paired.
                FMLJavaModLoadingContext.get().getModEventBus()
                        .addListener(NorviToMod::onRegisterTooltipComponents);
            }
        }

        NorviTo.LOGGER.info("[{}] Forge initialized!", NorviTo.MOD_NAME);
    }

    /**
     * Binds ShulkerContentsComponent to its create factory so tooltips carrying that component can
     * be drawn.
     */
    private static void onRegisterTooltipComponents(RegisterClientTooltipComponentFactoriesEvent event) {
        event.register(ShulkerContentsComponent.class, ShulkerContentsComponent::create);
    }
}
