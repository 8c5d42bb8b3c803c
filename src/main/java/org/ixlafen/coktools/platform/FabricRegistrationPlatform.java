/*
 * Writes a deferred register's entries straight into the matching vanilla built-in registry as
 * soon as register is called, then binds each name back to the created instance. Each supplier is
 * invoked right here. So a register whose suppliers look up entries of another register needs that
 * other register to have been registered first.
 */
package org.ixlafen.coktools.platform;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.ixlafen.coktools.util.registry.CoKDeferredRegister;
import org.ixlafen.coktools.util.registry.RegistrationPlatform;

/**
 * Fabric-реализация {@link RegistrationPlatform}. Каждый вызов {@link #register} сразу пишет
 * entries в нужный vanilla {@link BuiltInRegistries}. Registry-key резолвится через
 * identity-проверки.
 */
public class FabricRegistrationPlatform implements RegistrationPlatform {

    @Override
    public <T> void register(CoKDeferredRegister<T> reg) {
        Registry<T> registry = resolve(reg.registryKey());
        // Entries are registered in the supplier map's iteration order, and each supplier is
        // called exactly once.
        for (Map.Entry<String, Supplier<? extends T>> entry : reg.suppliers().entrySet()) {
            String name = entry.getKey();
            T value = entry.getValue().get();
            // The key is modId:name. For example, mod id coktools with entry name foo gives
            // coktools:foo.
            Registry.register(registry,
                ResourceKey.create(reg.registryKey(),
                    Identifier.fromNamespaceAndPath(reg.modId(), name)),
                value);
            // Binds a supplier that returns the already-created value, so later get() calls return
            // the registered instance instead of building a new one.
            reg.bind(name, () -> value);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Registry<T> resolve(ResourceKey<? extends Registry<T>> key) {
        ResourceKey<? extends Registry<?>> raw = key;
        // Matched by reference equality against the vanilla key constants. Only these five
        // registries are supported, and any other key throws IllegalArgumentException.
        if (raw == Registries.ITEM)               return (Registry<T>) BuiltInRegistries.ITEM;
        if (raw == Registries.BLOCK)              return (Registry<T>) BuiltInRegistries.BLOCK;
        if (raw == Registries.BLOCK_ENTITY_TYPE)  return (Registry<T>) BuiltInRegistries.BLOCK_ENTITY_TYPE;
        if (raw == Registries.MENU)               return (Registry<T>) BuiltInRegistries.MENU;
        if (raw == Registries.CREATIVE_MODE_TAB)  return (Registry<T>) BuiltInRegistries.CREATIVE_MODE_TAB;
        throw new IllegalArgumentException(
            "FabricRegistrationPlatform doesn't know how to resolve registry: " + key);
    }
}
