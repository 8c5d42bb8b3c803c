// Plain stand-in for Minecraft's CameraRenderState, written from CoK Tools' callers; not the real class.
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.phys.Vec3;

/** Camera snapshot for one frame. */
public class CameraRenderState {
    public Vec3 pos;

    public CameraRenderState(Vec3 pos) {
        this.pos = pos;
    }
}
