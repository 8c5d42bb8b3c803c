/*
 * Spade is a digging item that, when it mines a block on the server and the player is not
 * crouching, also breaks surrounding blocks. For a falling block it clears the run of the same
 * block stacked directly above; for another shovel-mineable block it digs a sphere of the
 * configured radius, going at most one layer below the mined block. Each extra break goes through
 * BlockBreakEventService and costs one durability point only when the service reports success.
 */
package org.ixlafen.coktools.custom;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.ixlafen.coktools.util.BlockBreakEventService;
import org.ixlafen.library.util.TooltipWrap;

public class Spade extends Item {
    /**
     * Sphere radius in blocks, fixed per instance.
     */
    private final int radius;

    public Spade(int radius, Properties properties) {
        super(properties);
        this.radius = radius;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.digs_spheres").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.digs_columns").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.shift_disable_area_digging").withStyle(ChatFormatting.GOLD));
    }

    @Override
    public boolean mineBlock(ItemStack tool, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // Area digging requires a server-side ServerPlayer and ServerLevel; the player's game mode
        // is read here and passed to the break service.
        if (!level.isClientSide() && entity instanceof ServerPlayer player && level instanceof ServerLevel server) {
            GameType gameType = player.gameMode.getGameModeForPlayer();

            // Crouching falls back to plain single-block mining.
            if (player.isCrouching()) return super.mineBlock(tool, level, state, pos, entity);

            // Falling blocks are tested first, so sand or gravel, also shovel-mineable, gets the
            // column treatment rather than the sphere.
            if (state.getBlock() instanceof FallingBlock) {
                digColumn(server, player, pos, state, tool, gameType);
            } else if (state.is(BlockTags.MINEABLE_WITH_SHOVEL)) {
                digSphere(server, player, pos, tool, gameType);
            }
        }
        // The base behaviour runs in every branch, so the mined block itself is handled as usual.
        return super.mineBlock(tool, level, state, pos, entity);
    }

    private void digSphere(final ServerLevel server, final ServerPlayer player, final BlockPos origin, final ItemStack tool, final GameType gameType) {
        // Keeps cube positions with squared distance at most radius²: for radius 2, offset (2,0,0)
        // stays (4), (1,1,1) stays (3) and (2,1,0) is dropped (5). The Y filter keeps the dig from
        // reaching more than one layer below the origin.
        BlockPos.betweenClosedStream(origin.offset(-radius, -radius, -radius), origin.offset(radius, radius, radius))
            .filter(p -> p.distSqr(origin) <= radius * radius)
            .filter(p -> p.getY() >= origin.getY() - 1)
            .forEach(p -> {
                    BlockState targetState = server.getBlockState(p);
                    // Positions that are no longer shovel-mineable, and falling blocks, are left
                    // untouched inside the sphere.
                    if (!targetState.is(BlockTags.MINEABLE_WITH_SHOVEL) || targetState.getBlock() instanceof FallingBlock) return;
                    if (BlockBreakEventService.INSTANCE.breakBlock(server, gameType, player, p, targetState, tool)) {
                        tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
                    }
                }
            );
    }
    /**
     * Breaks the blocks of the origin's type stacked directly above the origin position.
     *
     * @param server      the server level in which the blocks exist
     * @param player      the player who initiated the block break
     * @param origin      the origin position of the column
     * @param originState the state of the block at the origin position
     * @param tool        the item stack used to break the blocks
     * @param gameType    the game type of the player
     */
    public void digColumn(final ServerLevel server, final ServerPlayer player, final BlockPos origin, final BlockState originState, final ItemStack tool, GameType gameType) {
        // An air origin gives no block type to match, so nothing is broken.
        if (originState.isAir()) return;
        if (gameType == null) gameType = GameType.SURVIVAL;

        int maxY = server.getMaxY();
        // Walks upward from just above the origin and stops at the first different block; gravel
        // mined at y=60 with gravel up to y=63 breaks 61–63 and halts at 64.
        for (int y = origin.getY() + 1; y < maxY; y++) { // break upwards
            BlockPos p = new BlockPos(origin.getX(), y, origin.getZ());
            BlockState state = server.getBlockState(p);

            if (!state.is(originState.getBlock())) break;

            if (BlockBreakEventService.INSTANCE.breakBlock(server, gameType, player, p, state, tool)) {
                tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
            }
        }
    }
}
