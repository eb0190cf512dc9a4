// Stand-in for Minecraft's Player: an attack takes one point of the target's health.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The look vector is a plain field starting at (0, 0, 1), not derived from yaw and pitch as in
 * Minecraft.
 */
public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu f_36096_ = new AbstractContainerMenu();
    public Vec3 look = new Vec3(0, 0, 1);

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public void m_5706_(Entity target) {
        target.health -= 1;
    }

    public Vec3 m_20154_() {
        return look;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }

    public Inventory m_150109_() {
        return inventory;
    }
}
