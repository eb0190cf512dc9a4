// Stand-in for Minecraft's container menu; client and server share one inventory here, so there
// is nothing to send.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    public void m_38946_() {
    }
}
