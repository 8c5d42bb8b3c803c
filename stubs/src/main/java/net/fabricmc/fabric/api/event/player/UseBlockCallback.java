// Plain stand-in for Fabric API's UseBlockCallback, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** Asked when a player uses an item on a block; the first answer other than PASS wins. */
@FunctionalInterface
public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = Event.createArrayBacked(UseBlockCallback.class,
        listeners -> (player, level, hand, hitResult) -> {
            for (UseBlockCallback listener : listeners) {
                InteractionResult result = listener.interact(player, level, hand, hitResult);
                if (result != InteractionResult.PASS) return result;
            }
            return InteractionResult.PASS;
        });

    InteractionResult interact(Player player, Level level, InteractionHand hand, BlockHitResult hitResult);
}
