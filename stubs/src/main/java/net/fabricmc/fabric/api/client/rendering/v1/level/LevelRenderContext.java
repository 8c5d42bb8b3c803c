// Plain stand-in for Fabric API's level render context, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;

/** What a COLLECT_SUBMITS listener gets: the frame's pose stack and submit collector. */
public interface LevelRenderContext {
    PoseStack poseStack();

    SubmitNodeCollector submitNodeCollector();

    /** A plain context for one frame. */
    static LevelRenderContext of(PoseStack poseStack, SubmitNodeCollector collector) {
        return new LevelRenderContext() {
            @Override
            public PoseStack poseStack() {
                return poseStack;
            }

            @Override
            public SubmitNodeCollector submitNodeCollector() {
                return collector;
            }
        };
    }
}
