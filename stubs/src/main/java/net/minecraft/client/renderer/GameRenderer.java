// Plain stand-in for Minecraft's GameRenderer, written from CoK Tools' callers; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

/** Holds the main camera. */
public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public Camera mainCamera() {
        return mainCamera;
    }
}
