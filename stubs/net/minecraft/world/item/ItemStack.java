// Stand-in for Minecraft's ItemStack: an item, a count and an NBT tag.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

/**
 * m_41777_ shares the tag object where Minecraft's copies it, m_41712_ ignores a saved tag,
 * m_41786_ ignores a custom name, and m_150921_ always gives empty rather than asking the item.
 */
public class ItemStack {
    private static final Item AIR = new Item("air");
    public static final ItemStack f_41583_ = new ItemStack(AIR, 0);
    private final Item item;
    private final int count;
    public CompoundTag tag;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Reads "id" and "Count"; an unknown id gives the empty stack.
     */
    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = Item.REGISTRY.get(tag.m_128461_("id"));
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128445_("Count"));
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == AIR || count <= 0;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag;
        return copy;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public int m_41613_() {
        return count;
    }

    public Component m_41786_() {
        return item.m_41466_();
    }

    public CompoundTag m_41737_(String key) {
        return tag != null && tag.get(key) instanceof CompoundTag child ? child : null;
    }

    public Optional<TooltipComponent> m_150921_() {
        return Optional.empty();
    }

    @Override
    public String toString() {
        return count + " " + item.m_41466_().getString();
    }
}
