/*
 * Defines the mod's two client key mappings and stores the inventory-sort key code in a small JSON
 * file. The static block loads that code before the MOD-bus registration event builds
 * INVENTORY_SORT from it, and the nested ForgeEvents class polls OPEN_CONFIG_SCREEN each client
 * tick to open ConfigScreen. Both mapping fields stay null until registerKeyMappings runs, which
 * is why the tick handler checks them. InventorySortHandler reads INVENTORY_SORT_KEY directly, so
 * that int, not the mapping, decides the sort key.
 */
package com.norvito.client;

import com.norvito.NorviTo;
import com.norvito.gui.ConfigScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = NorviTo.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CMKeyBindings {

    public static KeyMapping OPEN_CONFIG_SCREEN;
    public static KeyMapping INVENTORY_SORT;

    /**
     * Defaults to GLFW_KEY_K; loadKeyBindings may replace it, and it goes back to K on any read or
     * parse failure.
     */
    public static int INVENTORY_SORT_KEY = GLFW.GLFW_KEY_K;

    private static final Path KEYBINDINGS_PATH = Path.of("config", "norvito_keys.json");

    static {
        loadKeyBindings();
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        OPEN_CONFIG_SCREEN = new KeyMapping(
                "key.norvito.config",
                GLFW.GLFW_KEY_C,
                "keycategory.norvito"
        );
        event.register(OPEN_CONFIG_SCREEN);

        INVENTORY_SORT = new KeyMapping(
                "key.norvito.inventorySort",
                INVENTORY_SORT_KEY,
                "keycategory.norvito"
        );
        event.register(INVENTORY_SORT);
    }

    /**
     * Parses by text search rather than with a JSON parser. The value is whatever lies between
     * "inventorySort": and the next comma, or the closing brace if no comma follows, trimmed. For
     * the file saveKeyBindings writes, the text " 75\n" gives 75. A missing file or key leaves the
     * current value.
     */
    public static void loadKeyBindings() {
        try {
            if (Files.exists(KEYBINDINGS_PATH)) {
                String json = Files.readString(KEYBINDINGS_PATH);
                if (json.contains("\"inventorySort\"")) {
                    int start = json.indexOf("\"inventorySort\":") + "\"inventorySort\":".length();
                    int end = json.indexOf(",", start);
                    if (end == -1) end = json.indexOf("}", start);
                    if (end > start) {
                        INVENTORY_SORT_KEY = Integer.parseInt(json.substring(start, end).trim());
                    }
                }
            }
        } catch (Exception e) {
            INVENTORY_SORT_KEY = GLFW.GLFW_KEY_K;
        }
    }

    /**
     * Overwrites the whole file in the one-key format that loadKeyBindings parses; a write failure
     * is only printed.
     */
    public static void saveKeyBindings() {
        try {
            Files.createDirectories(KEYBINDINGS_PATH.getParent());
            String json = "{\n  \"inventorySort\": " + INVENTORY_SORT_KEY + "\n}";
            Files.writeString(KEYBINDINGS_PATH, json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Mod.EventBusSubscriber(modid = NorviTo.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Acts once per tick, in the END phase only.
            if (event.phase != TickEvent.Phase.END) return;

            Minecraft mc = Minecraft.m_91087_();
            if (mc == null || mc.f_91074_ == null) return;

            if (INVENTORY_SORT != null && INVENTORY_SORT.getKey().m_84873_() != INVENTORY_SORT_KEY) {
            }

            if (OPEN_CONFIG_SCREEN != null && OPEN_CONFIG_SCREEN.m_90859_()) {
                // Opens the screen only when f_91080_ is null.
                if (mc.f_91080_ == null) {
                    mc.m_91152_(new ConfigScreen(null));
                }
            }
        }
    }
}
