// Stand-in for Minecraft's CompoundTag: named values; a missing or other-typed one reads as empty.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public ListTag m_128437_(String key, int type) {
        return get(key) instanceof ListTag list ? list : new ListTag();
    }

    public String m_128461_(String key) {
        return get(key) instanceof String s ? s : "";
    }

    public byte m_128445_(String key) {
        return get(key) instanceof Number n ? n.byteValue() : 0;
    }
}
