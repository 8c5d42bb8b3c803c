/*
 * Implements a shovel that widens a single server-side block break. After a non-crouching player
 * breaks a dirt-like block, the other dirt-like blocks within a sphere of the configured radius
 * are broken too. After any other shovel-mineable block, the matching blocks stacked directly
 * above it are broken up to the first different block. Each extra block goes through the break
 * event, drop collection, removal and drop handling, and costs one durability, while crouching
 * falls back to plain shovel behaviour.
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
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.event.level.BlockEvent;

public class DirtSlayer extends ShovelItem {
    /**
     * Sphere radius in blocks for digSphere; the column dig does not use it.
     */
    private final int radius;

    public DirtSlayer(Tier tier, int radius, Item.Properties properties) {
        super(tier, properties);
        this.radius = radius;
    }

    @Override
    public boolean mineBlock(ItemStack tool, Level level,
                             BlockState state, BlockPos pos,
                             LivingEntity entity) {

        if (!level.isClientSide && entity instanceof ServerPlayer player && level instanceof ServerLevel server) {
            // The player's game mode is forwarded to every break event fired for the extra blocks.
            GameType gameType = player.gameMode.getGameModeForPlayer();

            // SNEAK mode do a single block
            if (player.isCrouching()) {
                return super.mineBlock(tool, level, state, pos, entity);
            }

            if (isDirt(state)) {
                // when looking at dirt, spherical dig
                digSphere(server, player, pos, tool, gameType);
            } else if (state.is(BlockTags.MINEABLE_WITH_SHOVEL)) {
                // when looking at any other shovel-mineable block, vertical column dig
                digColumn(server, player, pos, tool, gameType);
            }
        }
        // Both the widened and the plain paths end with the normal shovel handling for the block
        // that was originally broken.
        return super.mineBlock(tool, level, state, pos, entity);
    }

    /**
     * Dirt-like means only these six block types; both the sphere trigger and each sphere target
     * are tested with it.
     */
    private boolean isDirt(BlockState state) {
        return state.is(Blocks.DIRT)
            || state.is(Blocks.COARSE_DIRT)
            || state.is(Blocks.ROOTED_DIRT)
            || state.is(Blocks.MYCELIUM)
            || state.is(Blocks.PODZOL)
            || state.is(Blocks.GRASS_BLOCK);
    }

    private void digSphere(ServerLevel server, ServerPlayer player,
                           BlockPos origin, ItemStack tool,
                           GameType gameType) {

        // The cube from −radius to +radius is trimmed to squared distance ≤ radius²; with radius 2
        // that keeps 33 positions, 32 without the origin, so (1,1,1) at 3 stays and (2,1,0) at 5
        // is left out.
        BlockPos.betweenClosedStream(
            origin.offset(-radius, -radius, -radius),
            origin.offset(radius, radius, radius)
        )
        .filter(p -> p.distSqr(origin) <= radius * radius)
        // The origin is left to the normal break, which drops it and charges for it.
        .filter(p -> !p.equals(origin))
        .forEach(p -> {
            BlockState targetState = server.getBlockState(p);
            if (!isDirt(targetState)) return;

            BlockEvent.BreakEvent event = CommonHooks.fireBlockBreak(
                server, gameType, player, p, targetState
            );
            // A break event cancelled by another handler leaves that block in place and costs no
            // durability.
            if (event.isCanceled()) return;

            BlockEntity be = server.getBlockEntity(p);
            // Drops are computed before removal, while the state and block entity still describe
            // the block.
            List<ItemStack> drops = Block.getDrops(
                targetState, server, p, be, player, tool
            );

            List<ItemEntity> itemEntities = drops.stream()
                    .map(stack -> new ItemEntity(
                            server,
                            p.getX() + 0.5,
                            p.getY() + 0.5,
                            p.getZ() + 0.5,
                            stack
                    ))
                    .toList();

            // The block is removed first, then the prepared item entities, placed at the block's
            // centre, are passed to CommonHooks.handleBlockDrops.
            server.removeBlock(p, false);
            CommonHooks.handleBlockDrops(
                    server, p, targetState, be, itemEntities, player, tool
            );

            // Each extra block costs one durability, so a full radius-2 sphere costs 32.
            tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
        });
    }

    public void digColumn(ServerLevel server, ServerPlayer player, BlockPos origin, ItemStack tool, GameType gameType) {
        BlockState original = server.getBlockState(origin);
        // An air origin gives nothing to match, so nothing above it is dug.
        if (original.isAir()) return;

        // A missing game mode is treated as survival for the break events.
        if (gameType == null) {
            gameType = GameType.SURVIVAL;
        }

        int maxY = server.getMaxBuildHeight();
        // Scanning starts one above the origin and stops below the world's maximum build height;
        // sand at y 64 with sand at 65–67 and air at 68 breaks 65, 66 and 67 and costs 3
        // durability.
        for (int y = origin.getY() + 1; y < maxY; y++) {
            BlockPos p = new BlockPos(origin.getX(), y, origin.getZ());
            BlockState state = server.getBlockState(p);

            // The first block of a different type ends the column, so gaps are never jumped.
            if (!state.is(original.getBlock())) break;

            // fire break event
            BlockEvent.BreakEvent ev = CommonHooks.fireBlockBreak(server, gameType, player, p, state);
            // A cancelled block is skipped but the climb continues, so blocks above it can still
            // break.
            if (ev.isCanceled()) continue;

            // collect drops
            BlockEntity be = server.getBlockEntity(p);
            List<ItemStack> drops = Block.getDrops(state, server, p, be, player, tool);
            List<ItemEntity> ents = drops.stream()
                    .map(stack -> new ItemEntity(server, p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, stack))
                    .toList();

            server.removeBlock(p, false);
            CommonHooks.handleBlockDrops(server, p, state, be, ents, player, tool);

            tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
        }
    }
}
