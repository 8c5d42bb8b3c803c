// Plain stand-in for Mojang's VertexConsumer, written from CoK Tools' callers; not the real class.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Receives vertices; each setter fills in the last vertex added. */
public interface VertexConsumer {
    VertexConsumer addVertex(Matrix4f pose, float x, float y, float z);

    VertexConsumer setColor(float red, float green, float blue, float alpha);

    VertexConsumer setNormal(float x, float y, float z);

    VertexConsumer setLineWidth(float width);
}
