// Stand-in for Minecraft's Blocks: air and the grass and ferns that the mod names.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_50034_ = new Block();
    public static final Block f_50359_ = new Block();
    public static final Block f_50035_ = new Block();
    public static final Block f_50360_ = new Block();
}
