// Plain stand-in for Minecraft's ClientLevel, written from CoK Tools' callers; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.world.level.Level;

/**
 * The client's level. In this single-process stand-in it shares the server level's blocks and
 * block entities (no network copy), has its own entity list and log, and reads the server's clock.
 */
public class ClientLevel extends Level implements BlockAndTintGetter {
    private final Level server;

    public ClientLevel(Level server) {
        super(true, server);
        this.server = server;
    }

    @Override
    public long getGameTime() {
        return server.getGameTime();
    }
}
