// Plain stand-in for the maker's library InfoScreenRegistry, written from CoK Tools' callers; not the real class.
package org.ixlafen.library.infoscreen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/** The mods shown in the info screen, in registration order; one entry per mod id. */
public final class InfoScreenRegistry {
    private static final Map<String, InfoModEntry> ENTRIES = new LinkedHashMap<>();

    private InfoScreenRegistry() {}

    /** Adds an entry; a second entry with the same mod id replaces the first. */
    public static void register(InfoModEntry entry) {
        ENTRIES.put(entry.modId(), entry);
    }

    public static List<InfoModEntry> entries() {
        return new ArrayList<>(ENTRIES.values());
    }

    @Nullable
    public static InfoModEntry get(String modId) {
        return ENTRIES.get(modId);
    }
}
