// Plain stand-in for Minecraft's Stat, written from CoK Tools' callers; not the real class.
package net.minecraft.stats;

/** One statistic: a type and a value (e.g. mined / stone). */
public final class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public StatType<T> getType() {
        return type;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return type.getName() + ":" + value;
    }
}
