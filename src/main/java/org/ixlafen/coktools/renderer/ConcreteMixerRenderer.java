/*
 * Draws a flat, color-tinted sheet of the mixing cement block texture inside the concrete mixer,
 * shown only while the block state is lit and input slot 0 holds an item. render reads the tint
 * from the block entity and looks up the sprite in the block atlas. It then emits two quads at one
 * height through addVertex, one facing up and one facing down, so the sheet shows from above and
 * from below.
 */
package org.ixlafen.coktools.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.phys.Vec3;

import org.ixlafen.coktools.block.entity.ConcreteMixerBlockEntity;
import org.joml.Matrix4f;

public class ConcreteMixerRenderer implements BlockEntityRenderer<ConcreteMixerBlockEntity> {

    public ConcreteMixerRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(ConcreteMixerBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay, Vec3 cameraPos) {
        // Render only when the block is lit
        boolean isLit = blockEntity.getBlockState().getValue(AbstractFurnaceBlock.LIT);
        // Both early returns happen before pushPose, so nothing has to be popped when rendering is
        // skipped.
        if (!isLit) {
            return;
        }

        // Check if there's an item in the input slot
        ItemStack inputStack = blockEntity.getItem(0);
        if (inputStack.isEmpty()) {
            return;
        }

        // Get the current concrete color from block entity
        int color = blockEntity.getCurrentConcreteColor();

        // Extract RGB components from color
        float red = ((color >> 16) & 0xFF) / 255.0F;
        // Each channel is one byte of the packed RGB int scaled to 0..1; for 0xFF8040 this gives
        // red 1.0, green 128/255 ≈ 0.502 and blue 64/255 ≈ 0.251. Bits above 23 are ignored, and
        // alpha is fixed at fully opaque.
        float green = ((color >> 8) & 0xFF) / 255.0F;
        float blue = (color & 0xFF) / 255.0F;
        float alpha = 1.0F;

        // No transform is applied between push and pop, so the quad is placed in the block's own
        // space, where 0..1 spans one block.
        poseStack.pushPose();

        // Get the texture sprite
        ResourceLocation textureLocation = ResourceLocation.fromNamespaceAndPath("coktools", "block/concrete_mixer/mixing_cement");
        TextureAtlasSprite sprite = Minecraft.getInstance()
            .getTextureAtlas(TextureAtlas.LOCATION_BLOCKS)
            .apply(textureLocation);

        // Get vertex consumer
        VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.cutout());
        Matrix4f matrix = poseStack.last().pose();

        // Define quad vertices (horizontal plane)
        // Surface layer at 7/16
        float minX = 0.13125F;
        // The X and Z bounds are both centered on 0.5: the sheet is 0.7375 of a block wide in X
        // and 0.75 in Z.
        float maxX = 0.86875F;
        float y = 7f / 16f;
        float minZ = 2f / 16f;
        float maxZ = 14f / 16f;

        // UV coordinates from texture
        float minU = sprite.getU0();
        float maxU = sprite.getU1();
        float minV = sprite.getV0();
        float maxV = sprite.getV1();

        // Render top face (facing up)
        addVertex(vertexConsumer, matrix, minX, y, maxZ, minU, maxV, red, green, blue, alpha, combinedLight, combinedOverlay, 0, 1, 0);
        addVertex(vertexConsumer, matrix, maxX, y, maxZ, maxU, maxV, red, green, blue, alpha, combinedLight, combinedOverlay, 0, 1, 0);
        addVertex(vertexConsumer, matrix, maxX, y, minZ, maxU, minV, red, green, blue, alpha, combinedLight, combinedOverlay, 0, 1, 0);
        addVertex(vertexConsumer, matrix, minX, y, minZ, minU, minV, red, green, blue, alpha, combinedLight, combinedOverlay, 0, 1, 0);

        // Render bottom face (facing down)
        addVertex(vertexConsumer, matrix, minX, y, minZ, minU, minV, red, green, blue, alpha, combinedLight, combinedOverlay, 0, -1, 0);
        // The same four corners in reverse order flip the winding, so under back-face culling this
        // face is the one seen from below; its normal points down to match.
        addVertex(vertexConsumer, matrix, maxX, y, minZ, maxU, minV, red, green, blue, alpha, combinedLight, combinedOverlay, 0, -1, 0);
        addVertex(vertexConsumer, matrix, maxX, y, maxZ, maxU, maxV, red, green, blue, alpha, combinedLight, combinedOverlay, 0, -1, 0);
        addVertex(vertexConsumer, matrix, minX, y, maxZ, minU, maxV, red, green, blue, alpha, combinedLight, combinedOverlay, 0, -1, 0);

        poseStack.popPose();
    }

    /**
     * Writes one vertex: the position is transformed by the pose matrix, then color, UV, overlay,
     * light and normal are set on it, and four calls in a row form one quad. Light and overlay are
     * passed through unchanged from render.
     */
    private void addVertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float z, float u, float v, float r, float g, float b, float a, int light, int overlay, float nx, float ny, float nz) {
        consumer.addVertex(matrix, x, y, z)
            .setColor(r, g, b, a)
            .setUv(u, v)
            .setOverlay(overlay)
            .setLight(light)
            .setNormal(nx, ny, nz);
    }
}
