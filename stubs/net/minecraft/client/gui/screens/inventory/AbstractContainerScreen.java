// Stand-in for Minecraft's container screens.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Takes only a title, unlike Minecraft's, which is generic over its menu and also takes the menu
 * and player inventory.
 */
public class AbstractContainerScreen extends Screen {
    public AbstractContainerScreen(Component title) {
        super(title);
    }
}
