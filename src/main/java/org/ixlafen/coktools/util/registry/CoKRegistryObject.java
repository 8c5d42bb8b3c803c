package org.ixlafen.coktools.util.registry;

import java.util.function.Supplier;

/**
 * A handle to an entry registered through {@link CoKDeferredRegister}. The handle is created
 * before registration actually happens, so common-side code can keep references to entries
 * early; the platform layer binds the real registered value afterwards, at which point
 * {@link #get()} delegates to it.
 */
public final class CoKRegistryObject<T> implements Supplier<T> {

    /**
     * This stays null until bind runs, and get() throws while it is null.
     */
    private Supplier<T> delegate;

    /**
     * Package-private, so only the registry package can bind; a second bind replaces the first.
     */
    void bind(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (this.delegate == null) {
            throw new IllegalStateException("Registry object requested before registration completed");
        }
        // Every call goes to the delegate, and nothing is cached here.
        return this.delegate.get();
    }
}
