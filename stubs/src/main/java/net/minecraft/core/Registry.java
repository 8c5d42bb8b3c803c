// Plain stand-in for Minecraft's Registry, written from CoK Tools' callers; not the real class.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** An insertion-ordered map id -> value with the reverse map. */
public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T> {

    /** A registered value that wants to know its id (items record it, block items fill BY_BLOCK). */
    public interface RegistrationListener {
        void onRegistered(Identifier id);
    }

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();
    private final Map<Identifier, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <T> T register(Registry<? super T> registry, ResourceKey<T> key, T value) {
        return register(registry, key.location(), value);
    }

    public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        registry.add(id, value);
        return value;
    }

    /** Adds a value; an id or value may only be registered once. */
    private void add(Identifier id, Object raw) {
        @SuppressWarnings("unchecked")
        T value = (T) raw;
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + key.location());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Value registered twice in " + key.location() + ": " + id);
        }
        byId.put(id, value);
        byValue.put(value, id);
        holderFor(id).bind(value);
        if (value instanceof RegistrationListener listener) {
            listener.onRegistered(id);
        }
    }

    private Holder.Reference<T> holderFor(Identifier id) {
        return holders.computeIfAbsent(id, i -> new Holder.Reference<>(ResourceKey.create(key, i)));
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }

    public Identifier getKey(T value) {
        return byValue.get(value);
    }

    public boolean containsKey(Identifier id) {
        return byId.containsKey(id);
    }

    public int size() {
        return byId.size();
    }

    public Set<Identifier> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    /**
     * The holder for a key. For data-driven registries (enchantments) the holder may be unbound:
     * it still carries its key, which is what is compared.
     */
    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.of(holderFor(key.location()));
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + ", " + byId.size() + " entries]";
    }
}
