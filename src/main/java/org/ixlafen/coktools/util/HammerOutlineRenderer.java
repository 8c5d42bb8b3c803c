/*
 * Draws wireframe outlines around the blocks a hammer would affect, for the block the player is
 * looking at while holding an item of the given class in the main hand. Both methods share the
 * same guards: they read the client player, level and current hit result, and return early when
 * any is absent or the item does not match. The block positions come from the caller's
 * BlocksLookup, and each is filtered here before a box is queued on the collector. Each box is
 * drawn later through RenderHelper.renderLineBox. The pickaxe variant draws cyan boxes, and the
 * 9x9x9 variant draws red ones.
 */
package org.ixlafen.coktools.util;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class HammerOutlineRenderer {

    /**
     * Returns the candidate positions for a hit block, the face that was hit and the player; it
     * may include blocks that the renderer then skips.
     */
    @FunctionalInterface
    public interface BlocksLookup {
        List<BlockPos> get(BlockPos origin, Direction side, Player player);
    }

    public static void renderPickaxeHammer(
            PoseStack poseStack, SubmitNodeCollector collector, Vec3 camPos,
            Minecraft mc, Class<? extends Item> hammerClass,
            BlocksLookup blocksLookup
    ) {
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;
        if (player == null || level == null) return;
        // isInstance also matches subclasses of hammerClass.
        if (!hammerClass.isInstance(player.getMainHandItem().getItem())) return;

        HitResult hit = mc.hitResult;
        // A BlockHitResult can still report a miss, so the hit type is checked as well as the
        // class.
        if (!(hit instanceof BlockHitResult blockHit) || hit.getType() != HitResult.Type.BLOCK) return;

        BlockPos centerPos = blockHit.getBlockPos();
        BlockState centerState = level.getBlockState(centerPos);
        Direction side = blockHit.getDirection();

        poseStack.pushPose();
        // Moves world coordinates into camera-relative space. For example, a block at x=100 with
        // the camera at x=99.5 is drawn at x=0.5. The matching popPose below undoes this.
        poseStack.translate(-camPos.x(), -camPos.y(), -camPos.z());

        if (centerState.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            List<BlockPos> positions = blocksLookup.get(centerPos, side, player);
            for (BlockPos pos : positions) {
                BlockState state = level.getBlockState(pos);
                if (!state.isAir() && state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
                    // Grows the unit block box by 0.002 on every side, so each edge is 1.004 long
                    // and the lines sit just outside the block's faces.
                    AABB box = new AABB(pos).inflate(0.002);
                    collector.submitCustomGeometry(poseStack, RenderTypes.linesTranslucent(),
                        (pose, buf) -> RenderHelper.renderLineBox(pose, buf, box, 0.0f, 1.0f, 1.0f, 1.0f));
                }
            }
        } else {
            // When the targeted block is not pickaxe-mineable, the lookup is skipped and only that
            // one block is outlined.
            AABB box = new AABB(centerPos).inflate(0.002);
            collector.submitCustomGeometry(poseStack, RenderTypes.linesTranslucent(),
                (pose, buf) -> RenderHelper.renderLineBox(pose, buf, box, 0.0f, 1.0f, 1.0f, 1.0f));
        }

        poseStack.popPose();
    }

    public static void render9x9x9(
            PoseStack poseStack, SubmitNodeCollector collector, Vec3 camPos,
            Minecraft mc, Class<? extends Item> hammerClass,
            BlocksLookup blocksLookup
    ) {
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;
        if (player == null || level == null) return;
        if (!hammerClass.isInstance(player.getMainHandItem().getItem())) return;

        HitResult hit = mc.hitResult;
        if (!(hit instanceof BlockHitResult blockHit) || hit.getType() != HitResult.Type.BLOCK) return;

        BlockPos centerPos = blockHit.getBlockPos();
        BlockState centerState = level.getBlockState(centerPos);
        Direction side = blockHit.getDirection();

        poseStack.pushPose();
        poseStack.translate(-camPos.x(), -camPos.y(), -camPos.z());

        // A negative destroy speed marks an unbreakable block. Air or an unbreakable center draws
        // nothing, but the pose is still popped.
        if (!centerState.isAir() && centerState.getDestroySpeed(level, centerPos) >= 0.0F) {
            List<BlockPos> positions = blocksLookup.get(centerPos, side, player);
            for (BlockPos pos : positions) {
                BlockState state = level.getBlockState(pos);
                // Air, unbreakable blocks, falling blocks and spawners get no outline even when
                // the lookup returns them.
                if (!state.isAir() && state.getDestroySpeed(level, pos) >= 0.0F &&
                    !(state.getBlock() instanceof FallingBlock) && !state.is(Blocks.SPAWNER)) {
                    AABB box = new AABB(pos).inflate(0.002);
                    collector.submitCustomGeometry(poseStack, RenderTypes.linesTranslucent(),
                        (pose, buf) -> RenderHelper.renderLineBox(pose, buf, box, 1.0f, 0.0f, 0.0f, 1.0f));
                }
            }
        }

        poseStack.popPose();
    }
}
