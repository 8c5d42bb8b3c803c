/*
 * Draws outlines on the client, after solid blocks render, around the blocks a held Hammer_3x3x3
 * would affect. The crosshair's block hit gives the target and face. A pickaxe-mineable target
 * outlines every position GetHammer3x3x3 returns, and any other target outlines only itself. The
 * boxes use world coordinates, so the pose stack is shifted by the camera position and restored
 * afterwards.
 */
package org.ixlafen.coktools.event;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.ixlafen.coktools.item.custom.Hammer_3x3x3;
import org.ixlafen.coktools.util.RenderHelper;
import org.ixlafen.coktools.util.getblocks.GetHammer3x3x3;

public class Hammer3x3x3ClientEvents {

    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Drawing at only this stage means the outlines are emitted once per frame rather than at
        // every stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;
        if (player == null) return;

        // Check player is holding a Hammer_3x3x3
        if (!(player.getMainHandItem().getItem() instanceof Hammer_3x3x3)) return;

        HitResult hit = mc.hitResult;
        if (!(hit instanceof BlockHitResult blockHit)) return;
        // A missed ray can still be a BlockHitResult, so the hit type is checked as well as the
        // class.
        if (hit.getType() != HitResult.Type.BLOCK) return;

        BlockPos initial = blockHit.getBlockPos();
        BlockState state = level.getBlockState(initial);
        Direction face   = blockHit.getDirection();

        PoseStack poseStack     = event.getPoseStack();
        Camera camera           = event.getCamera();
        Vec3 camPos             = camera.getPosition();
        MultiBufferSource.BufferSource source = mc.renderBuffers().bufferSource();

        poseStack.pushPose();
        // The event's pose stack is relative to the camera, while the boxes below use world
        // coordinates; with the camera at x 100.5, a block spanning x 100 to 101 is drawn from
        // -0.5 to 0.5.
        poseStack.translate(-camPos.x(), -camPos.y(), -camPos.z());

        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            // Mineable block — show full 3×3×3 cube outline
            List<BlockPos> blocks = GetHammer3x3x3.getHammer3x3x3Blocks(initial, face, player);
            for (BlockPos pos : blocks) {
                // Growing the box by 0.002 on each side keeps the lines just off the block faces,
                // so the surfaces don't hide them.
                AABB box = new AABB(pos).inflate(0.002);
                RenderHelper.renderLineBox(poseStack, source.getBuffer(RenderType.lines()), box, 0f, 1f, 1f, 1f);
            }
        } else {
            // Non-mineable — only outline the one block being targeted
            AABB box = new AABB(initial).inflate(0.002);
            RenderHelper.renderLineBox(poseStack, source.getBuffer(RenderType.lines()), box, 0f, 1f, 1f, 1f);
        }

        poseStack.popPose();
    }
}
