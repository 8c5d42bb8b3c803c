// Plain stand-in for Minecraft's HolderLookup, written from CoK Tools' callers; not the real class.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

/** Lookups of registries and their entries. */
public interface HolderLookup {

    /** One registry's entries. */
    interface RegistryLookup<T> extends HolderGetter<T> {
    }

    /** Finds a registry by its key. */
    interface Provider {
        <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            return this.<T>lookup(registryKey)
                    .orElseThrow(() -> new IllegalStateException("Missing registry " + registryKey));
        }
    }
}
