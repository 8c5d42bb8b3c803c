// Plain stand-in for Minecraft's BootstrapContext, written from CoK Tools' callers; not the real class.
package net.minecraft.data.worldgen;

import net.minecraft.resources.ResourceKey;

/** Receives the values data generation registers (the host's implementation collects them). */
public interface BootstrapContext<T> {
    void register(ResourceKey<T> key, T value);
}
