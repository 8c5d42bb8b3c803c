package org.ixlafen.coktools.util;

import java.util.ServiceLoader;

import net.minecraft.world.entity.player.Player;

/**
 * Loader-abstraction for retrieving a player's extra slots.
 * The implementation is looked up through {@link ServiceLoader}.
 */
public interface ExtraSlotsService {
    /**
     * The lookup works as in BlockBreakEventService: the first provider is used, resolved once,
     * and access fails when none is registered.
     */
    ExtraSlotsService INSTANCE = ServiceLoader.load(ExtraSlotsService.class).findFirst().orElseThrow(() -> new IllegalStateException(
            "No ExtraSlotsService implementation found on the classpath — "
                    + "every loader's subproject must ship a META-INF/services registration for this interface."
    ));

    ExtraSlotsAccessor get(Player player);
}
