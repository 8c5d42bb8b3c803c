/*
 * Turns an axis-aligned box into twelve line segments for a line vertex consumer. renderLineBox
 * takes the box corners and calls drawLine once per edge. drawLine emits two vertices per edge,
 * each with a color, a normal and a line width of 1.0.
 */
package org.ixlafen.coktools.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Wireframe box renderer built only on vanilla {@link PoseStack}/{@link VertexConsumer} APIs.
 */
public class RenderHelper {

    /** Renders the twelve edges of {@code box} into {@code consumer} in the given color. */
    public static void renderLineBox(PoseStack.Pose poseData, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {
        // The pose matrix places vertex positions, and the normal matrix rotates the per-line
        // normals.
        Matrix4f pose = poseData.pose();
        Matrix3f normal = poseData.normal();

        // The box bounds are doubles, and they are narrowed to float because the vertex API takes
        // floats.
        float x1 = (float) box.minX;
        float y1 = (float) box.minY;
        float z1 = (float) box.minZ;
        float x2 = (float) box.maxX;
        float y2 = (float) box.maxY;
        float z2 = (float) box.maxZ;

        // Bottom
        drawLine(consumer, pose, normal, x1, y1, z1, x2, y1, z1, red, green, blue, alpha);
        // The four bottom edges run around the y1 plane, each starting where the previous one
        // ended.
        drawLine(consumer, pose, normal, x2, y1, z1, x2, y1, z2, red, green, blue, alpha);
        drawLine(consumer, pose, normal, x2, y1, z2, x1, y1, z2, red, green, blue, alpha);
        drawLine(consumer, pose, normal, x1, y1, z2, x1, y1, z1, red, green, blue, alpha);

        // Top
        drawLine(consumer, pose, normal, x1, y2, z1, x2, y2, z1, red, green, blue, alpha);
        drawLine(consumer, pose, normal, x2, y2, z1, x2, y2, z2, red, green, blue, alpha);
        drawLine(consumer, pose, normal, x2, y2, z2, x1, y2, z2, red, green, blue, alpha);
        drawLine(consumer, pose, normal, x1, y2, z2, x1, y2, z1, red, green, blue, alpha);

        // Sides
        drawLine(consumer, pose, normal, x1, y1, z1, x1, y2, z1, red, green, blue, alpha);
        drawLine(consumer, pose, normal, x2, y1, z1, x2, y2, z1, red, green, blue, alpha);
        drawLine(consumer, pose, normal, x2, y1, z2, x2, y2, z2, red, green, blue, alpha);
        drawLine(consumer, pose, normal, x1, y1, z2, x1, y2, z2, red, green, blue, alpha);
    }

    private static void drawLine(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, float x1, float y1, float z1, float x2, float y2, float z2, float red, float green, float blue, float alpha) {
        // The normalized edge direction is used as the line's normal. For example, a bottom edge
        // along x gives (1,0,0).
        Vector3f direction = new Vector3f(x2 - x1, y2 - y1, z2 - z1);
        direction.normalize();

        Vector3f normalVec = new Vector3f(direction);
        // Transforming the direction by the normal matrix keeps it aligned with the edge after the
        // pose's rotation.
        normalVec.mul(normal);

        // Both endpoints carry the same normal, so the two vertices describe a single segment. The
        // pose matrix is applied to the position by addVertex.
        consumer.addVertex(pose, x1, y1, z1).setColor(red, green, blue, alpha).setNormal(normalVec.x, normalVec.y, normalVec.z).setLineWidth(1.0f);
        consumer.addVertex(pose, x2, y2, z2).setColor(red, green, blue, alpha).setNormal(normalVec.x, normalVec.y, normalVec.z).setLineWidth(1.0f);
    }
}
