// Plain stand-in helper (not a real Mojang class): a VertexConsumer that keeps every vertex.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Records vertices with the pose already applied to their positions. */
public class RecordingVertexConsumer implements VertexConsumer {
    /** One recorded vertex: transformed position, colour, normal and line width. */
    public static final class Vertex {
        public final float x, y, z;
        public float red = 1, green = 1, blue = 1, alpha = 1;
        public float nx, ny, nz;
        public float lineWidth = 1;

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public String toString() {
            return String.format("(%.3f, %.3f, %.3f) rgba(%.2f,%.2f,%.2f,%.2f)", x, y, z, red, green, blue, alpha);
        }
    }

    private final List<Vertex> vertices = new ArrayList<>();

    public List<Vertex> vertices() {
        return vertices;
    }

    private Vertex current() {
        if (vertices.isEmpty()) throw new IllegalStateException("no vertex added yet");
        return vertices.get(vertices.size() - 1);
    }

    @Override
    public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        Vector3f p = pose.transformPosition(new Vector3f(x, y, z));
        vertices.add(new Vertex(p.x, p.y, p.z));
        return this;
    }

    @Override
    public VertexConsumer setColor(float red, float green, float blue, float alpha) {
        Vertex v = current();
        v.red = red;
        v.green = green;
        v.blue = blue;
        v.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer setNormal(float x, float y, float z) {
        Vertex v = current();
        v.nx = x;
        v.ny = y;
        v.nz = z;
        return this;
    }

    @Override
    public VertexConsumer setLineWidth(float width) {
        current().lineWidth = width;
        return this;
    }
}
