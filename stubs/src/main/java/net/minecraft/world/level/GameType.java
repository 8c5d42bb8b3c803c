// Plain stand-in for Minecraft's GameType, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level;

import java.util.Locale;

/** The game modes. */
public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public boolean isCreative() {
        return this == CREATIVE;
    }

    /** Adventure and spectator players may not break or place blocks. */
    public boolean isBlockPlacingRestricted() {
        return this == ADVENTURE || this == SPECTATOR;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** By name ("creative"), or the fallback. */
    public static GameType byName(String name, GameType fallback) {
        for (GameType t : values()) {
            if (t.getName().equalsIgnoreCase(name)) {
                return t;
            }
        }
        return fallback;
    }
}
