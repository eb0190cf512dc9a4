// Stand-in for Forge's screen events: a key pressed while a screen is open.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no screen or scan code, both of which Forge's key events hold.
 */
public class ScreenEvent extends Event {

    public static class KeyPressed extends ScreenEvent {
        private final int keyCode;
        private final int modifiers;

        public KeyPressed(int keyCode, int modifiers) {
            this.keyCode = keyCode;
            this.modifiers = modifiers;
        }

        public int getKeyCode() {
            return keyCode;
        }

        public int getModifiers() {
            return modifiers;
        }

        public static class Pre extends KeyPressed {
            public Pre(int keyCode, int modifiers) {
                super(keyCode, modifiers);
            }
        }
    }
}
