/*
 * Shovel that, when a server player mines without crouching, also breaks more blocks around the
 * mined one. If the mined block falls, digColumn clears the stack of the same block above it. If
 * the block is shovel-mineable, digSphere clears shovel-mineable blocks within the configured
 * radius. Both walks repeat one sequence per block: fire the NeoForge break event, skip the block
 * if the event is canceled, collect drops with this tool, remove the block, pass the drops to
 * NeoForge, and take one point of durability. The parent's mineBlock then runs for the mined block
 * itself.
 */
package org.ixlafen.coktools.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.event.level.BlockEvent;

public class Spade extends ShovelItem {
    /**
     * Sphere radius in blocks; it sets both the search cube and the squared-distance limit. With 0
     * the cube holds only the center, which is skipped, so nothing extra is dug.
     */
    private final int radius;

    public Spade(ToolMaterial pTier, int radius, Item.Properties pProperties) {
        // attack damage bonus + 1.5f, speed -3.0f
        super(pTier, 1.5f + pTier.attackDamageBonus(), -3.0f, pProperties);
        this.radius = radius;
    }

    /**
     * Returns the parent's result on every path. Extra digging runs only on the server, with a
     * ServerPlayer as miner.
     */
    @Override
    public boolean mineBlock(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos,
            LivingEntity pEntity) {
        // Do nothing on client
        if (!pLevel.isClientSide && pEntity instanceof ServerPlayer player && pLevel instanceof ServerLevel serverLevel) {
            // The player's current game mode is passed to each break event fired below.
            var gameType = player.gameMode.getGameModeForPlayer();

            // Crouching gives the plain single-block break with no area digging.
            if (player.isCrouching()) {
                return super.mineBlock(pStack, pLevel, pState, pPos, pEntity);
            }

            // Handle digging
            if (pState.getBlock() instanceof FallingBlock) {
                // If the block is a falling block, extend the vertical mining
                this.digColumn(serverLevel, player, pPos, pStack, gameType);
            } else if (pState.is(BlockTags.MINEABLE_WITH_SHOVEL)) {
                // Mine it in a radius
                this.digSphere(serverLevel, player, pPos, pStack, gameType);
            }
        }
        // Reached on the client, for non-player miners and after either dig, so the base tool
        // handling for the mined block always applies.
        return super.mineBlock(pStack, pLevel, pState, pPos, pEntity);
    }

    /**
     * True for exactly the six dirt-like blocks listed.
     */
    private boolean isDirt(BlockState state) {
        return state.is(Blocks.DIRT)
                || state.is(Blocks.COARSE_DIRT)
                || state.is(Blocks.ROOTED_DIRT)
                || state.is(Blocks.MYCELIUM)
                || state.is(Blocks.PODZOL)
                || state.is(Blocks.GRASS_BLOCK);
    }

    /**
     * Scans the cube from center minus radius to center plus radius on every axis. A position is
     * kept if its squared distance is within radius squared, it is not the center, and it is at
     * most one layer below the center. With radius 2, offset (2,0,0) gives 4 and is kept, while
     * (2,1,0) gives 5 and is dropped.
     */
    private void digSphere(ServerLevel world, ServerPlayer player, BlockPos center, ItemStack stack,
            GameType gameType) {
        BlockPos.betweenClosedStream(
                center.offset(-this.radius, -this.radius, -this.radius),
                center.offset(this.radius, this.radius, this.radius))
                .filter(pos -> pos.distSqr(center) <= this.radius * this.radius)
                // The center is left to the normal break, which drops it and charges for it.
                .filter(pos -> !pos.equals(center))
                .filter(pos -> pos.getY() >= center.getY() - 1)
                .forEach(pos -> {
                    BlockState bState = world.getBlockState(pos);
                    // Falling blocks are left alone here and are only cleared by digColumn.
                    if (!bState.is(BlockTags.MINEABLE_WITH_SHOVEL) || bState.getBlock() instanceof FallingBlock) {
                        return;
                    }

                    // Fire the BreakEvent
                    BlockEvent.BreakEvent bre = CommonHooks.fireBlockBreak(world, gameType, player, pos, bState);
                    if (bre.isCanceled()) {
                        return;
                    }

                    // Read before removeBlock, which would discard the block entity that getDrops
                    // and handleBlockDrops are given.
                    BlockEntity be = world.getBlockEntity(pos);
                    // Drops are computed from the old state and this tool, then spawned at the
                    // block's center (+0.5 on each axis).
                    List<ItemStack> drops = Block.getDrops(bState, world, pos, be, player, stack);
                    List<ItemEntity> itemEntities = drops.stream()
                            .map(item -> new ItemEntity(world, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                                    item))
                            .toList();

                    world.removeBlock(pos, false);
                    CommonHooks.handleBlockDrops(world, pos, bState, be, itemEntities, player, stack);
                    // One durability point per extra block broken, charged to the slot holding the
                    // stack.
                    stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
                });
    }

    /**
     * Walks straight up from the block above pPos while each block is the same Block as the one at
     * pPos. It stops at the first different block or at the world's max Y.
     */
    public void digColumn(ServerLevel pWorld, ServerPlayer pPlayer, BlockPos pPos, ItemStack pStack,
            GameType pGameType) {
        BlockState originalState = pWorld.getBlockState(pPos);
        // Air at pPos leaves no block to match against.
        if (originalState.isAir()) {
            return;
        }

        // Break events need a game type, so a null one falls back to survival.
        if (pGameType == null) {
            pGameType = GameType.SURVIVAL;
        }

        // The loop bound is exclusive. Sand at y 61 to 63 above pPos at y 60, with dirt at 64,
        // breaks three blocks, costs three durability and stops at 64.
        int maxY = pWorld.getMaxY();
        for (int y = pPos.getY() + 1; y < maxY; y++) {
            var nextPos = new BlockPos(pPos.getX(), y, pPos.getZ());
            var nextState = pWorld.getBlockState(nextPos);
            // Compared by Block, not full state, so differing block-state properties do not end
            // the column.
            if (!nextState.is(originalState.getBlock())) {
                break;
            }

            BlockEvent.BreakEvent bre = CommonHooks.fireBlockBreak(pWorld, pGameType, pPlayer, nextPos, nextState);
            if (bre.isCanceled()) {
                // A vetoed block stays in place, but the walk goes on upward instead of stopping.
                continue;
            }
            BlockEntity be = pWorld.getBlockEntity(nextPos);

            List<ItemStack> drops = Block.getDrops(nextState, pWorld, nextPos, be, pPlayer, pStack);
            List<ItemEntity> itemEntities = drops.stream()
                    .map(item -> new ItemEntity(pWorld, nextPos.getX() + 0.5, nextPos.getY() + 0.5, nextPos.getZ() + 0.5,
                            item))
                    .toList();

            pWorld.removeBlock(nextPos, false);
            CommonHooks.handleBlockDrops(pWorld, nextPos, nextState, be, itemEntities, pPlayer, pStack);
            pStack.hurtAndBreak(1, pPlayer, pPlayer.getEquipmentSlotForItem(pStack));
        }
    }
}
