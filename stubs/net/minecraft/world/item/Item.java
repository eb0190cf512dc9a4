// Stand-in for Minecraft's Item, kept in a registry by id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;

/**
 * Its constructor registers it by id, replacing any duplicate, whereas Minecraft's constructor
 * registers nothing.
 */
public class Item {
    static final Map<String, Item> REGISTRY = new HashMap<>();
    private final String id;
    private final FoodProperties food;

    public Item(String id, FoodProperties food) {
        this.id = id;
        this.food = food;
        REGISTRY.put(id, this);
    }

    public Item(String id) {
        this(id, null);
    }

    public Component m_41466_() {
        return Component.m_237113_(id);
    }

    public FoodProperties m_41473_() {
        return food;
    }
}
