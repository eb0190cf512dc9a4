// Stand-in for Minecraft's Items: the ones that SortInventoryPacketHandler names, by their field ids.
package net.minecraft.world.item;

/**
 * Every one is a plain Item with its field name as id and no food properties, whereas Minecraft's
 * items have namespaced ids and many use subclasses such as TieredItem.
 */
public class Items {
    public static final Item
            f_42265_ = new Item("f_42265_"),
            f_42009_ = new Item("f_42009_"),
            f_42108_ = new Item("f_42108_"),
            f_42768_ = new Item("f_42768_"),
            f_42155_ = new Item("f_42155_"),
            f_41855_ = new Item("f_41855_"),
            f_42162_ = new Item("f_42162_"),
            f_41960_ = new Item("f_41960_"),
            f_41962_ = new Item("f_41962_"),
            f_42770_ = new Item("f_42770_"),
            f_42769_ = new Item("f_42769_"),
            f_42146_ = new Item("f_42146_"),
            f_42543_ = new Item("f_42543_"),
            f_42100_ = new Item("f_42100_"),
            f_42065_ = new Item("f_42065_"),
            f_42116_ = new Item("f_42116_"),
            f_42153_ = new Item("f_42153_"),
            f_42105_ = new Item("f_42105_"),
            f_42264_ = new Item("f_42264_"),
            f_41869_ = new Item("f_41869_"),
            f_41862_ = new Item("f_41862_"),
            f_41859_ = new Item("f_41859_"),
            f_41984_ = new Item("f_41984_"),
            f_42767_ = new Item("f_42767_"),
            f_42001_ = new Item("f_42001_");
}
