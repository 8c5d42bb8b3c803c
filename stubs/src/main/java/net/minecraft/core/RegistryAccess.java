// Plain stand-in for Minecraft's RegistryAccess, written from CoK Tools' callers; not the real class.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * All registries a level can see: the built-in ones, plus data-driven ones (enchantments ...)
 * created on first use and shared by every level.
 */
public final class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    private static final Map<ResourceKey<?>, Registry<?>> DYNAMIC = new LinkedHashMap<>();

    private RegistryAccess() {
    }

    /** The shared data-driven registry for a key (created empty on first use). */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> dynamic(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) DYNAMIC.computeIfAbsent(key, k -> new Registry<>(key));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
        Registry<?> builtIn = BuiltInRegistries.byKey(registryKey);
        if (builtIn != null) {
            return Optional.of((HolderLookup.RegistryLookup<T>) builtIn);
        }
        return Optional.of((HolderLookup.RegistryLookup<T>) dynamic((ResourceKey) registryKey));
    }
}
