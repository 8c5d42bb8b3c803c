// Plain stand-in for Minecraft's LootParams, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;

/** The inputs of a drop computation; callers only use its Builder. */
public class LootParams {
    private LootParams() {
    }

    /** Collects the level and the parameters (tool, origin, entity ...) a block's drop rule reads. */
    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            params.put(key, value);
            return this;
        }

        public <T> Builder withOptionalParameter(ContextKey<T> key, T value) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
            return this;
        }

        public ServerLevel getLevel() {
            return level;
        }

        /** The parameter's value, or null when it was not given. */
        public <T> T getOptionalParameter(ContextKey<T> key) {
            @SuppressWarnings("unchecked")
            T value = (T) params.get(key);
            return value;
        }
    }
}
