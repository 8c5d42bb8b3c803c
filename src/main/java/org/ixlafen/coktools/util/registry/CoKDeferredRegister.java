package org.ixlafen.coktools.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * A loader-agnostic deferred register for one registry {@link ResourceKey}. The common side
 * collects entries through {@link #register}, which hands back a {@link CoKRegistryObject}
 * immediately; the actual registration is delegated to the active loader in
 * {@link #register()}.
 */
public final class CoKDeferredRegister<T> {

    private final String modId;
    private final ResourceKey<? extends Registry<T>> registryKey;
    /**
     * Insertion order is kept so the loader sees entries in the order they were registered. Both
     * maps share keys, and a repeated name replaces both the supplier and the holder, so the
     * earlier holder is never bound.
     */
    private final Map<String, Supplier<? extends T>> suppliers = new LinkedHashMap<>();
    private final Map<String, CoKRegistryObject<? extends T>> objects = new LinkedHashMap<>();

    private CoKDeferredRegister(String modId, ResourceKey<? extends Registry<T>> registryKey) {
        this.modId = modId;
        this.registryKey = registryKey;
    }

    /** Creates a deferred register for {@code registryKey}. */
    public static <T> CoKDeferredRegister<T> create(String modId, ResourceKey<? extends Registry<T>> registryKey) {
        return new CoKDeferredRegister<>(modId, registryKey);
    }

    /**
     * Records an entry under the given name. The returned {@link CoKRegistryObject} is bound
     * to the real registry value later through {@link #bind}.
     */
    public <R extends T> CoKRegistryObject<R> register(String name, Supplier<R> supplier) {
        // The holder stays unbound, and throws on get(), until the loader calls bind for this
        // name.
        CoKRegistryObject<R> holder = new CoKRegistryObject<>();
        // The supplier is only stored here; it runs when the loader registers.
        this.suppliers.put(name, supplier);
        this.objects.put(name, holder);
        return holder;
    }

    /** Hands this register to the active loader's registration hook. */
    public void register() {
        // The first use of RegistrationPlatform.INSTANCE throws if no loader provider is on the
        // classpath.
        RegistrationPlatform.INSTANCE.register(this);
    }

    public String modId() {
        return modId;
    }

    public ResourceKey<? extends Registry<T>> registryKey() {
        return registryKey;
    }

    /**
     * This returns the live map rather than a copy.
     */
    public Map<String, Supplier<? extends T>> suppliers() {
        return suppliers;
    }

    /** Binds a platform-resolved supplier to the holder for {@code name}. Loader-side use. */
    @SuppressWarnings("unchecked")
    public void bind(String name, Supplier<T> resolved) {
        ((CoKRegistryObject<T>) this.objects.get(name)).bind(resolved);
    }
}
