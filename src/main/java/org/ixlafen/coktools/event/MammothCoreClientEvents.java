/*
 * Draws cyan, half-transparent outlines in the world around the block under the crosshair while
 * the local player holds a Mammoth_Core in the main hand. The handler is called for each render
 * stage but acts only after solid blocks are drawn. It shifts the pose by the camera position so
 * boxes can be given in world block coordinates. Pickaxe-mineable targets get one outline per
 * position returned by GetMammothCore.getMammothCoreBlocks, and any other block gets a single
 * outline.
 */
package org.ixlafen.coktools.event;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.ixlafen.coktools.item.custom.Mammoth_Core;
import org.ixlafen.coktools.util.getblocks.GetMammothCore;

public class MammothCoreClientEvents {

    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Other stages are skipped, so the outlines are drawn once per frame, after solid
        // geometry.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;

        if (player == null) return;

        ItemStack held = player.getMainHandItem();
        if (!(held.getItem() instanceof Mammoth_Core)) return;

        // Nothing is drawn when the crosshair is on an entity, on air, or misses.
        if (!(mc.hitResult instanceof BlockHitResult hit) ||
                mc.hitResult.getType() != HitResult.Type.BLOCK) return;

        BlockPos initial = hit.getBlockPos();
        BlockState state = level.getBlockState(initial);
        Direction face = hit.getDirection();

        PoseStack poseStack = event.getPoseStack();
        Camera camera = event.getCamera();
        Vec3 camPos = camera.getPosition();
        MultiBufferSource.BufferSource source = mc.renderBuffers().bufferSource();

        poseStack.pushPose();
        // Line vertices are relative to the camera, so subtracting its position lets AABB values
        // in block coordinates be used as they are; popPose below restores the stack for later
        // renderers.
        poseStack.translate(-camPos.x(), -camPos.y(), -camPos.z());

        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            List<BlockPos> blocks = GetMammothCore.getMammothCoreBlocks(initial, face, player);

            for (BlockPos pos : blocks) {
                // Growing each box by 0.002 on every side puts the lines just outside the block
                // faces so the faces do not hide them; the colour arguments are red 0, green 1,
                // blue 1, alpha 0.5.
                AABB box = new AABB(pos).inflate(0.002);
                LevelRenderer.renderLineBox(
                        poseStack,
                        source.getBuffer(RenderType.lines()),
                        box, 0.0f, 1.0f, 1.0f, 0.5f
                );
            }
        } else {
            AABB box = new AABB(initial).inflate(0.002);
            LevelRenderer.renderLineBox(
                    poseStack,
                    source.getBuffer(RenderType.lines()),
                    box, 0.0f, 1.0f, 1.0f, 0.5f
            );
        }

        poseStack.popPose();
    }
}
