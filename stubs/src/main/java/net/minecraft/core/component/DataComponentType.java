// Plain stand-in for Minecraft's DataComponentType, written from CoK Tools' callers; not the real class.
package net.minecraft.core.component;

/** The key of one typed value an item stack can carry. Compared by identity. */
public final class DataComponentType<T> {
    private final String name;

    DataComponentType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
