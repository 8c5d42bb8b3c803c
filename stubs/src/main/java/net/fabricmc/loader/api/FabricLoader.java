// Plain stand-in for Fabric Loader's FabricLoader, written from CoK Tools' callers; not the real class.
package net.fabricmc.loader.api;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Knows which mods are present; the host fills the set before it starts any mod. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Set<String> loadedMods = new LinkedHashSet<>();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }

    /** Host side: records mods as present. */
    public void addLoadedMods(Collection<String> ids) {
        loadedMods.addAll(ids);
    }

    /** Host side: the ids of the present mods. */
    public Set<String> getLoadedModIds() {
        return Set.copyOf(loadedMods);
    }
}
