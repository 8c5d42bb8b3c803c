// Plain stand-in for Fabric API's PlayerBlockBreakEvents, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Events around a player breaking a block. */
public final class PlayerBlockBreakEvents {
    private PlayerBlockBreakEvents() {
    }

    /** Asked before the break; the first listener that answers false cancels it. */
    public static final Event<Before> BEFORE = Event.createArrayBacked(Before.class,
        listeners -> (level, player, pos, state, blockEntity) -> {
            for (Before listener : listeners) {
                if (!listener.beforeBlockBreak(level, player, pos, state, blockEntity)) return false;
            }
            return true;
        });

    /** Told after the block was broken. */
    public static final Event<After> AFTER = Event.createArrayBacked(After.class,
        listeners -> (level, player, pos, state, blockEntity) -> {
            for (After listener : listeners) {
                listener.afterBlockBreak(level, player, pos, state, blockEntity);
            }
        });

    /** Told when a BEFORE listener cancelled the break. */
    public static final Event<Canceled> CANCELED = Event.createArrayBacked(Canceled.class,
        listeners -> (level, player, pos, state, blockEntity) -> {
            for (Canceled listener : listeners) {
                listener.onBlockBreakCanceled(level, player, pos, state, blockEntity);
            }
        });

    @FunctionalInterface
    public interface Before {
        boolean beforeBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity);
    }

    @FunctionalInterface
    public interface After {
        void afterBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity);
    }

    @FunctionalInterface
    public interface Canceled {
        void onBlockBreakCanceled(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity);
    }
}
