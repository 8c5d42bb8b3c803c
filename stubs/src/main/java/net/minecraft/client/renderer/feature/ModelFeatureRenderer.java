// Plain stand-in for Minecraft's ModelFeatureRenderer, written from CoK Tools' callers; not the real class.
package net.minecraft.client.renderer.feature;

/** Only its nested CrumblingOverlay type is used. */
public final class ModelFeatureRenderer {
    private ModelFeatureRenderer() {}

    /** Block-breaking overlay (progress 0..9) drawn over a block entity. */
    public record CrumblingOverlay(int progress) {}
}
