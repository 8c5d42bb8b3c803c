package org.ixlafen.coktools.util.registry;

import java.util.ServiceLoader;

/**
 * Loader-provided registration hook behind {@link CoKDeferredRegister#register()},
 * discovered via {@link java.util.ServiceLoader}.
 */
public interface RegistrationPlatform {

    /**
     * The active loader's registration hook, discovered once via {@link java.util.ServiceLoader}.
     * Fails fast if no implementation is registered for the current loader.
     */
    RegistrationPlatform INSTANCE = ServiceLoader.load(RegistrationPlatform.class)
            .findFirst()
            .orElseThrow(() -> new IllegalStateException(
                    "No RegistrationPlatform implementation found on the classpath — every loader's "
                            + "subproject must ship a META-INF/services registration for this interface."));

    /** Registers the entries of {@code deferredRegister} with the platform. */
    <T> void register(CoKDeferredRegister<T> deferredRegister);
}
