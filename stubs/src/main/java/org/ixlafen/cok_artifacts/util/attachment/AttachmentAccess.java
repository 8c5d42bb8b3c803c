// Plain stand-in for the cok_artifacts mod's AttachmentAccess, written from CoK Tools' callers; not the real class.
package org.ixlafen.cok_artifacts.util.attachment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Per-player data stored under attachment keys; a slot with nothing stored reads as EMPTY. */
public final class AttachmentAccess {
    private static final Map<Player, Map<Key, Object>> DATA = new WeakHashMap<>();

    private AttachmentAccess() {
    }

    /** An attachment key (one per extra slot). */
    public record Key(String name) {
    }

    public static Object get(Player player, Key key) {
        Map<Key, Object> values = DATA.get(player);
        Object value = values == null ? null : values.get(key);
        return value == null ? ItemStack.EMPTY : value;
    }

    public static void set(Player player, Key key, Object value) {
        DATA.computeIfAbsent(player, p -> new HashMap<>()).put(key, value);
    }
}
