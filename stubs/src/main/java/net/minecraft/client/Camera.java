// Plain stand-in for Minecraft's Camera, written from CoK Tools' callers; not the real class.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** Where the view is rendered from. */
public class Camera {
    private Vec3 position = Vec3.ZERO;

    public Vec3 position() {
        return position;
    }

    /** Set by the host each frame (usually the player's eye position). */
    public void setPosition(Vec3 position) {
        this.position = position;
    }
}
