// Plain stand-in for the cok_artifacts mod's ExtraGridType, written from CoK Tools' callers; not the real class.
package org.ixlafen.cok_artifacts.artifact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import org.ixlafen.cok_artifacts.util.attachment.AttachmentAccess;

/**
 * The two extra slot grids of cok_artifacts. Each player has an unlocked size per grid (a default
 * until the host changes it); each slot index has its own attachment key.
 */
public enum ExtraGridType {
    EXTRA_INVENTORY("extra_inventory", 27, 6),
    EXTRA_HOTBAR("extra_hotbar", 9, 3);

    private final String name;
    private final int maxSize;
    private final int defaultSize;
    private final List<AttachmentAccess.Key> keys = new ArrayList<>();
    private final Map<Player, Integer> unlocked = new WeakHashMap<>();

    ExtraGridType(String name, int maxSize, int defaultSize) {
        this.name = name;
        this.maxSize = maxSize;
        this.defaultSize = defaultSize;
        for (int i = 0; i < maxSize; i++) {
            keys.add(new AttachmentAccess.Key(name + "_" + i));
        }
    }

    /** How many slots of this grid the player has unlocked. */
    public int sizeFor(Player player) {
        return unlocked.getOrDefault(player, defaultSize);
    }

    /** Host side: unlock a number of slots (clamped to 0..max). */
    public void setSizeFor(Player player, int size) {
        unlocked.put(player, Math.max(0, Math.min(maxSize, size)));
    }

    /** The attachment key that stores slot {@code index} of this grid. */
    public AttachmentAccess.Key attachmentSlot(int index) {
        return keys.get(index);
    }

    public String getName() {
        return name;
    }
}
