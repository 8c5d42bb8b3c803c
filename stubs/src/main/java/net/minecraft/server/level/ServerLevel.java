// Plain stand-in for Minecraft's ServerLevel, written from CoK Tools' callers; not the real class.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

/** The server's level: the authoritative in-memory world the host plays in. */
public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(false, seed);
    }
}
