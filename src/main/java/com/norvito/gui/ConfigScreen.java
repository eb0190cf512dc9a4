/*
 * Builds a settings screen with four on/off buttons, a button for rebinding the inventory-sort
 * key, and a Done button. Each toggle flips one boolean on the shared config object, saves it at
 * once, and relabels itself. Pressing the key button sets waitingForKey; the next key press
 * handled by m_7933_ then stores the key code in CMKeyBindings, saves it, and rebuilds the buttons
 * so the new key name shows. Done calls m_7379_, which goes back to the parent screen, and
 * register hooks the screen into Forge's config-screen factory.
 */
package com.norvito.gui;

import com.norvito.NorviTo;
import com.norvito.client.CMKeyBindings;
import com.norvito.config.CMConfig;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.lwjgl.glfw.GLFW;

public class ConfigScreen extends Screen {

    /**
     * Toggles stack down from START_Y in BUTTON_SPACING steps, so they sit at y 40, 66, 92 and
     * 118. The key button gets 8 extra pixels and lands at 152, and the Done button sits
     * DONE_BUTTON_TOP_OFFSET above the bottom edge.
     */
    private static final int TITLE_HEIGHT = 12;
    private static final int BUTTON_HEIGHT = 20;
    private static final int DONE_BUTTON_TOP_OFFSET = 26;
    private static final int BUTTON_SPACING = 26;
    private static final int START_Y = 40;
    private static final int SIDE_MARGIN = 20;

    @Nullable
    private final Screen parent;
    /**
     * Set only by the key button and cleared by the next key press; while it is true, every key,
     * Escape included, goes to the binding instead of normal screen handling.
     */
    private boolean waitingForKey = false;

    public ConfigScreen(@Nullable Screen parent) {
        super(Component.m_237113_("Essential QoL Mechanics"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        if (this.f_96541_ == null)
            return;

        CMConfig config = NorviTo.getConfig();
        // Buttons fill the width minus SIDE_MARGIN on each side, so a 400-pixel-wide screen gives
        // 360-pixel buttons starting at x 20.
        int btnWidth = this.f_96543_ - SIDE_MARGIN * 2;
        int y = START_Y;

        // Fast Leaf Decay toggle
        m_142416_(Button.m_253074_(getToggleText("norvito.config.fastLeafDecay", config.fastLeafDecay),
                (button) -> {
                    // The order is toggle, save, then relabel: the label is rebuilt from the new
                    // value, so it matches what was just saved.
                    config.fastLeafDecay = !config.fastLeafDecay;
                    config.save();
                    button.m_93666_(
                            getToggleText("norvito.config.fastLeafDecay", config.fastLeafDecay));
                }).m_252987_(SIDE_MARGIN, y, btnWidth, BUTTON_HEIGHT).m_253136_());
        y += BUTTON_SPACING;

        // Swing Through Grass toggle
        m_142416_(Button.m_253074_(getToggleText("norvito.config.swingThroughGrass", config.swingThroughGrass),
                (button) -> {
                    config.swingThroughGrass = !config.swingThroughGrass;
                    config.save();
                    button.m_93666_(
                            getToggleText("norvito.config.swingThroughGrass", config.swingThroughGrass));
                }).m_252987_(SIDE_MARGIN, y, btnWidth, BUTTON_HEIGHT).m_253136_());
        y += BUTTON_SPACING;

        // Inventory Sort toggle
        m_142416_(Button.m_253074_(getToggleText("norvito.config.inventorySort", config.inventorySort),
                (button) -> {
                    config.inventorySort = !config.inventorySort;
                    config.save();
                    button.m_93666_(
                            getToggleText("norvito.config.inventorySort", config.inventorySort));
                }).m_252987_(SIDE_MARGIN, y, btnWidth, BUTTON_HEIGHT).m_253136_());
        y += BUTTON_SPACING;

        // Shulker Tooltip toggle
        m_142416_(Button.m_253074_(getToggleText("norvito.config.shulkerTooltip", config.shulkerTooltip),
                (button) -> {
                    config.shulkerTooltip = !config.shulkerTooltip;
                    config.save();
                    button.m_93666_(
                            getToggleText("norvito.config.shulkerTooltip", config.shulkerTooltip));
                }).m_252987_(SIDE_MARGIN, y, btnWidth, BUTTON_HEIGHT).m_253136_());
        y += BUTTON_SPACING + 8; // Extra spacing before keybind section

        // Inventory Sort keybind button
        m_142416_(Button.m_253074_(
                Component.m_237115_("key.norvito.sortKey").m_130946_(": ")
                        .m_7220_(getKeyName(CMKeyBindings.INVENTORY_SORT_KEY)),
                (button) -> {
                    // Only the label changes here, to show the press-key prompt; the binding
                    // itself is written later in m_7933_.
                    waitingForKey = true;
                    button.m_93666_(
                            Component.m_237115_("key.norvito.sortKey").m_130946_(": ")
                                    .m_7220_(Component.m_237115_("key.norvito.pressKey")
                                            .m_130940_(ChatFormatting.YELLOW)));
                }).m_252987_(SIDE_MARGIN, y, btnWidth, BUTTON_HEIGHT).m_253136_());

        // Done button
        int doneWidth = 200;
        // The 200-pixel Done button is centred by taking half its width off the screen's midpoint,
        // e.g. x 100 on a 400-pixel screen.
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"),
                (button) -> this.m_7379_()).m_252987_(this.f_96543_ / 2 - doneWidth / 2, this.f_96544_ - DONE_BUTTON_TOP_OFFSET, doneWidth, BUTTON_HEIGHT).m_253136_());
    }

    /**
     * Appends the translated options.on in green, or options.off in red, after the setting's
     * translated name and a colon.
     */
    private Component getToggleText(String key, boolean enabled) {
        return Component.m_237115_(key).m_130946_(": ")
                .m_7220_(enabled
                        ? Component.m_237115_("options.on").m_130940_(ChatFormatting.GREEN)
                        : Component.m_237115_("options.off").m_130940_(ChatFormatting.RED));
    }

    private Component getKeyName(int keyCode) {
        // GLFW_KEY_UNKNOWN marks an unbound key, which m_7933_ sets when Escape is pressed.
        if (keyCode == GLFW.GLFW_KEY_UNKNOWN) {
            return Component.m_237115_("key.norvito.none").m_130940_(ChatFormatting.GRAY);
        }
        // Get the key name from GLFW
        String keyName = GLFW.glfwGetKeyName(keyCode, 0);
        // glfwGetKeyName returns null for keys with no printable name, and those fall to this
        // table. Only the left-hand Shift, Ctrl and Alt are listed, so right-hand modifiers show
        // as Key followed by their code.
        if (keyName == null) {
            // For special keys, use common names
            switch (keyCode) {
                case GLFW.GLFW_KEY_SPACE -> keyName = "Space";
                case GLFW.GLFW_KEY_ENTER -> keyName = "Enter";
                case GLFW.GLFW_KEY_TAB -> keyName = "Tab";
                case GLFW.GLFW_KEY_BACKSPACE -> keyName = "Backspace";
                case GLFW.GLFW_KEY_DELETE -> keyName = "Del";
                case GLFW.GLFW_KEY_ESCAPE -> keyName = "Esc";
                case GLFW.GLFW_KEY_UP -> keyName = "Up";
                case GLFW.GLFW_KEY_DOWN -> keyName = "Down";
                case GLFW.GLFW_KEY_LEFT -> keyName = "Left";
                case GLFW.GLFW_KEY_RIGHT -> keyName = "Right";
                case GLFW.GLFW_KEY_LEFT_SHIFT -> keyName = "Shift";
                case GLFW.GLFW_KEY_LEFT_CONTROL -> keyName = "Ctrl";
                case GLFW.GLFW_KEY_LEFT_ALT -> keyName = "Alt";
                default -> keyName = "Key" + keyCode;
            }
        } else {
            // Printable names are upper-cased, so a key GLFW names a shows as A.
            keyName = keyName.toUpperCase();
        }
        return Component.m_237113_(keyName);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (waitingForKey) {
            // Escape is stored as GLFW_KEY_UNKNOWN, which getKeyName shows as the none label, so
            // Escape itself cannot be bound.
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                CMKeyBindings.INVENTORY_SORT_KEY = GLFW.GLFW_KEY_UNKNOWN; // Unbind
            } else {
                CMKeyBindings.INVENTORY_SORT_KEY = keyCode;
            }
            CMKeyBindings.saveKeyBindings();
            waitingForKey = false;
            // After saving, m_169413_ and then m_7856_ run; m_7856_ reads CMKeyBindings afresh, so
            // the key button's label shows the new binding.
            this.m_169413_();
            this.m_7856_(); // Refresh buttons
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first, then the title centred at y TITLE_HEIGHT, then super
        // draws the widgets, so later layers paint over earlier ones.
        this.m_280273_(guiGraphics); // Renders the screen background
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, TITLE_HEIGHT, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(parent);
        }
    }

    @Override
    public boolean m_7043_() {
        return true;
    }

    /**
     * Register this screen with Forge's ModLoadingContext extension point.
     */
    public static void register() {
        // The factory ignores its first argument and passes the screen it is given as parent, so
        // Done returns there.
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(
                        (mc, screen) -> new ConfigScreen(screen)));
    }
}
