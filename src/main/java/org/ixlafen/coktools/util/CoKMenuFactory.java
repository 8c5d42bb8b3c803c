package org.ixlafen.coktools.util;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Factory for creating CoKTools {@link AbstractContainerMenu} instances from a container id and the player's inventory.
 */
@FunctionalInterface
public interface CoKMenuFactory<T extends AbstractContainerMenu> {
    /**
     * This has the same parameter shape as a menu constructor taking (int, Inventory), so such a
     * constructor reference fits.
     */
    T create(int containerId, Inventory playerInventory);
}
