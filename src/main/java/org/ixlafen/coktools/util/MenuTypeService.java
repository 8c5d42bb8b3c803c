package org.ixlafen.coktools.util;

import java.util.ServiceLoader;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * Cross-loader menu construction: builds {@link MenuType}s and opens menus through the
 * active loader's implementation, discovered via {@link java.util.ServiceLoader}.
 */
public interface MenuTypeService {

    /**
     * Resolved once when the interface initialises, and the first provider found wins. If none is
     * present, the exception is thrown during initialisation and shows up wrapped in
     * ExceptionInInitializerError.
     */
    MenuTypeService INSTANCE = ServiceLoader.load(MenuTypeService.class)
            .findFirst()
            .orElseThrow(() -> new IllegalStateException(
                    "No MenuTypeService implementation found on the classpath — every loader's "
                            + "subproject must ship a META-INF/services registration for this interface."));

    <T extends AbstractContainerMenu> MenuType<T> create(CoKMenuFactory<T> factory);

    /** Opens {@code menuProvider}'s menu for {@code player}. */
    void openMenu(Player player, MenuProvider menuProvider);
}
