// Plain stand-in for Minecraft's ValueInput, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

/** Where a block entity reads its saved data from: a plain key -> value map. */
public class ValueInput {
    private final CompoundTag tag;

    public ValueInput(CompoundTag tag) {
        this.tag = tag;
    }

    public int getIntOr(String key, int fallback) {
        return tag.get(key) instanceof Integer i ? i : fallback;
    }

    /** A raw stored value (ContainerHelper reads item lists this way), or null. */
    public Object read(String key) {
        return tag.get(key);
    }

    public CompoundTag tag() {
        return tag;
    }
}
