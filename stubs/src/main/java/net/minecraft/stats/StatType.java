// Plain stand-in for Minecraft's StatType, written from CoK Tools' callers; not the real class.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

/** A kind of statistic with one Stat per value (e.g. blocks mined per block). */
public final class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

    public StatType(String name) {
        this.name = name;
    }

    public synchronized Stat<T> get(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    public String getName() {
        return name;
    }
}
