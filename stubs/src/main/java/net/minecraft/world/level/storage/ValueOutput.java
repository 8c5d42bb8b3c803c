// Plain stand-in for Minecraft's ValueOutput, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

/** Where a block entity writes its saved data: a plain key -> value map. */
public class ValueOutput {
    private final CompoundTag tag;

    public ValueOutput() {
        this(new CompoundTag());
    }

    public ValueOutput(CompoundTag tag) {
        this.tag = tag;
    }

    public void putInt(String key, int value) {
        tag.putInt(key, value);
    }

    /** Stores any value (ContainerHelper stores item lists this way). */
    public void store(String key, Object value) {
        tag.put(key, value);
    }

    /** The written data. */
    public CompoundTag tag() {
        return tag;
    }
}
