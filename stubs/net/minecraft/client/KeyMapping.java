// Stand-in for Minecraft's KeyMapping: the game's key list, and presses counted until consumed.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name;
    public final String category;
    private final InputConstants.Key key;
    private int clicks;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(keyCode);
        this.category = category;
    }

    /**
     * A key press in game, with no screen open.
     */
    public static void click(int keyCode) {
        ALL.stream().filter(m -> m.key.m_84873_() == keyCode).forEach(m -> m.clicks++);
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
