// Stand-in for Minecraft's AABB: inflating, overlap and segment clipping.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    private final double[] min, max;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] { Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2) };
        max = new double[] { Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2) };
    }

    public AABB m_82400_(double d) {
        return new AABB(min[0] - d, min[1] - d, min[2] - d, max[0] + d, max[1] + d, max[2] + d);
    }

    public boolean intersects(AABB o) {
        for (int i = 0; i < 3; i++) {
            if (o.max[i] <= min[i] || o.min[i] >= max[i]) return false;
        }
        return true;
    }

    /**
     * The point where the segment from a to b enters the box; empty when it misses or starts
     * inside.
     */
    public Optional<Vec3> m_82371_(Vec3 a, Vec3 b) {
        double[] p = { a.f_82479_, a.f_82480_, a.f_82481_ };
        double[] d = { b.f_82479_ - p[0], b.f_82480_ - p[1], b.f_82481_ - p[2] };
        double enter = Double.NEGATIVE_INFINITY, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (p[i] < min[i] || p[i] > max[i]) return Optional.empty();
                continue;
            }
            double t1 = (min[i] - p[i]) / d[i], t2 = (max[i] - p[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        // An entry exactly at a or exactly at b counts as a hit in this stub, while Minecraft
        // counts only an entry strictly between them.
        if (enter < 0 || enter > exit) return Optional.empty();
        return Optional.of(a.m_82549_(new Vec3(d[0], d[1], d[2]).m_82490_(enter)));
    }
}
