/*
 * Breaks a block on behalf of a player and fires Fabric's before, canceled and after block-break
 * events around it, so listeners of those events see these breaks too. It returns false when a
 * before listener vetoes and the canceled event has fired. It returns true once the block has been
 * dropped and removed.
 */
package org.ixlafen.coktools.platform;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.ixlafen.coktools.util.BlockBreakEventService;

/**
 * Fabric-имплементация. Бросает {@link PlayerBlockBreakEvents#BEFORE}/{@link PlayerBlockBreakEvents#AFTER},
 * а при отмене — {@link PlayerBlockBreakEvents#CANCELED}, чтобы сторонние моды, слушающие
 * Fabric API PlayerBlockBreakEvents, видели эти ломания.
 */
public class FabricBlockBreakEventService implements BlockBreakEventService {

    @Override
    public boolean breakBlock(ServerLevel level, GameType gameType, Player player, BlockPos pos, BlockState state, ItemStack tool) {
        // Read before removal so the drops and the after event still receive the block entity once
        // the position is cleared.
        BlockEntity be = level.getBlockEntity(pos);

        boolean allowed = PlayerBlockBreakEvents.BEFORE.invoker()
            .beforeBlockBreak(level, player, pos, state, be);
        if (!allowed) {
            PlayerBlockBreakEvents.CANCELED.invoker()
                .onBlockBreakCanceled(level, player, pos, state, be);
            return false;
        }

        // Порядок: dropResources → removeBlock → AFTER event.
        Block.dropResources(state, level, pos, be, player, tool);
        // Drops are spawned while the block is still in place. The false argument is the is-moving
        // flag.
        level.removeBlock(pos, false);

        PlayerBlockBreakEvents.AFTER.invoker()
            .afterBlockBreak(level, player, pos, state, be);
        return true;
    }
}
