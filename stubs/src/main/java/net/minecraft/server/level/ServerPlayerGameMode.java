// Plain stand-in for Minecraft's ServerPlayerGameMode, written from CoK Tools' callers; not the real class.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A server player's game mode, and the server's break and use paths with Fabric's events around them. */
public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() {
        return player.gameMode();
    }

    public boolean isCreative() {
        return player.gameMode().isCreative();
    }

    /**
     * A player's break of the block at pos: BEFORE (a false stops it and fires CANCELED), then the
     * removal, the tool's mineBlock and the drops (not in creative), then AFTER. True when removed.
     */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || (!isCreative() && state.getDestroySpeed(level, pos) < 0)) {
            return false;
        }
        BlockEntity be = level.getBlockEntity(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, be)) {
            PlayerBlockBreakEvents.CANCELED.invoker().onBlockBreakCanceled(level, player, pos, state, be);
            return false;
        }
        // A listener may already have changed the block.
        state = level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        ItemStack tool = player.getMainHandItem();
        ItemStack toolCopy = tool.copy();
        BlockState broken = state.getBlock().playerWillDestroy(level, pos, state, player);
        boolean removed = level.removeBlock(pos, false);
        if (!player.preventsBlockDrops()) {
            tool.mineBlock(level, broken, pos, player);
            if (removed) broken.getBlock().playerDestroy(level, player, pos, broken, be, toolCopy);
        }
        if (removed) {
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, broken, be);
        }
        return removed;
    }

    /** A right click on a block: Fabric's callback, then the block with the item, then without. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        ServerLevel level = player.level();
        ItemStack stack = player.getItemInHand(hand);
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, level, hand, hit);
        if (result != InteractionResult.PASS) {
            return result;
        }
        BlockState state = level.getBlockState(hit.getBlockPos());
        if (!player.isShiftKeyDown() || stack.isEmpty()) {
            result = state.useItemOn(stack, level, player, hand, hit);
            result = result.consumesAction() ? result : state.useWithoutItem(level, player, hit);
            if (result.consumesAction()) {
                return result;
            }
        }
        // Then the item on the block: a block item places its block against the clicked face.
        return stack.getItem() instanceof BlockItem item ? item.place(level, player, hand, hit) : result;
    }
}
