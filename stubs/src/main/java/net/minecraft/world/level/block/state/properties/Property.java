// Plain stand-in for Minecraft's Property, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A named block state property with a fixed list of possible values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return clazz;
    }

    /** Every value, in order; the first is the default of a fresh state. */
    public abstract List<T> getPossibleValues();

    /** The value's text form (as in "age=7"). */
    public abstract String getName(T value);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + name + "=" + getPossibleValues() + "}";
    }
}
