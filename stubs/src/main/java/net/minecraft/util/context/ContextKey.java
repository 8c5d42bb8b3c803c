// Plain stand-in for Minecraft's ContextKey, written from CoK Tools' callers; not the real class.
package net.minecraft.util.context;

import net.minecraft.resources.Identifier;

/** A typed key for a parameter (e.g. the tool in loot parameters). */
public final class ContextKey<T> {
    private final Identifier name;

    public ContextKey(Identifier name) {
        this.name = name;
    }

    public static <T> ContextKey<T> vanilla(String name) {
        return new ContextKey<>(Identifier.withDefaultNamespace(name));
    }

    public Identifier name() {
        return name;
    }

    @Override
    public String toString() {
        return "<parameter " + name + ">";
    }
}
