// Plain stand-in for Fabric API's Event, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list of listeners plus an invoker built from them. The invoker is rebuilt on each
 * registration, so it always sees every listener in registration order.
 */
public final class Event<T> {
    private final Class<T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();
    private T invoker;

    private Event(Class<T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        this.invoker = invokerFactory.apply(toArray());
    }

    public static <T> Event<T> createArrayBacked(Class<T> type, Function<T[], T> invokerFactory) {
        return new Event<>(type, invokerFactory);
    }

    public void register(T listener) {
        if (listener == null) throw new NullPointerException("listener");
        listeners.add(listener);
        invoker = invokerFactory.apply(toArray());
    }

    public T invoker() {
        return invoker;
    }

    /** Number of listeners (used by the host's log). */
    public int listenerCount() {
        return listeners.size();
    }

    @SuppressWarnings("unchecked")
    private T[] toArray() {
        T[] array = (T[]) Array.newInstance(type, listeners.size());
        return listeners.toArray(array);
    }
}
