// Plain stand-in for Minecraft's SubmitNodeCollector, written from CoK Tools' callers; not the real class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.RecordingVertexConsumer;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.rendertype.RenderType;

/**
 * Collects what renderers submit for a frame. Custom geometry is run at once into a recording
 * vertex consumer, so each submission keeps its render type and the vertices it produced.
 */
public class SubmitNodeCollector {
    /** Draws custom geometry for one pose into a vertex consumer. */
    @FunctionalInterface
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer buffer);
    }

    /** One custom geometry submission. */
    public record Submission(RenderType renderType, List<RecordingVertexConsumer.Vertex> vertices) {
        @Override
        public String toString() {
            return renderType + " x" + vertices.size() + " vertices";
        }
    }

    private final List<Submission> submissions = new ArrayList<>();

    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        RecordingVertexConsumer buffer = new RecordingVertexConsumer();
        // The pose is copied so later changes to the stack don't affect this submission.
        renderer.render(poseStack.last().copy(), buffer);
        submissions.add(new Submission(renderType, List.copyOf(buffer.vertices())));
    }

    public List<Submission> submissions() {
        return submissions;
    }

    public void clear() {
        submissions.clear();
    }
}
