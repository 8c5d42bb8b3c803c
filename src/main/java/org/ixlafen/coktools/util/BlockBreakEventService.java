package org.ixlafen.coktools.util;

import java.util.ServiceLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Loader-abstraction for breaking a block through the loader's block-break handling.
 * The implementation is looked up through {@link ServiceLoader}.
 */
public interface BlockBreakEventService {

    /**
     * This is resolved once, when the interface is first initialised, and only the first provider
     * found is used. With no provider, initialisation fails and the first access throws.
     */
    BlockBreakEventService INSTANCE = ServiceLoader.load(BlockBreakEventService.class)
        .findFirst()
        .orElseThrow(() -> new IllegalStateException(
            "No BlockBreakEventService implementation found on the classpath — "
                + "every loader's subproject must ship a META-INF/services registration for this interface."
        ));

    /**
     * Breaks the block at the given position for the player.
     */
    boolean breakBlock(ServerLevel level, GameType gameMode, Player player, BlockPos pos, BlockState state, ItemStack stack);
}
