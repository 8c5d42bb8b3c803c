// Plain stand-in for Minecraft's StateDefinition, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * A block's properties and its states. States are made on demand and interned, so two equal
 * states are the same object.
 */
public final class StateDefinition<O, S> {
    private final Block owner;
    private final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

    private StateDefinition(Block owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = Collections.unmodifiableList(properties);
    }

    public Collection<Property<?>> getProperties() {
        return properties;
    }

    public Property<?> getProperty(String name) {
        for (Property<?> p : properties) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** The state whose every property has its first possible value. */
    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) {
            values.put(p, p.getPossibleValues().get(0));
        }
        return (S) state(values);
    }

    /** The interned state with exactly these values. */
    synchronized BlockState state(Map<Property<?>, Comparable<?>> values) {
        BlockState existing = states.get(values);
        if (existing != null) {
            return existing;
        }
        Map<Property<?>, Comparable<?>> copy = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        BlockState created = new BlockState(owner, copy, this);
        states.put(copy, created);
        return created;
    }

    /** Collects a block's properties. */
    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... props) {
            for (Property<?> p : props) {
                for (Property<?> existing : properties) {
                    if (existing.getName().equals(p.getName())) {
                        throw new IllegalArgumentException("Duplicate property name " + p.getName());
                    }
                }
                properties.add(p);
            }
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>((Block) owner, new ArrayList<>(properties));
        }
    }
}
