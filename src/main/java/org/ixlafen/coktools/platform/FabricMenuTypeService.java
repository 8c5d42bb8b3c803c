/*
 * Creates and opens menus through Fabric's extended menu API while sending no real opening data.
 * Every menu type made here carries a unit codec, and every menu opened here supplies
 * Unit.INSTANCE as its data. The factory receives only the container id and the inventory.
 */
package org.ixlafen.coktools.platform;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuProvider;
import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.ixlafen.coktools.util.CoKMenuFactory;
import org.ixlafen.coktools.util.MenuTypeService;

public class FabricMenuTypeService implements MenuTypeService {

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> create(CoKMenuFactory<T> factory) {
        // The data argument is always Unit and is discarded before calling the factory.
        return new ExtendedMenuType<>(
            (containerId, inventory, data) -> factory.create(containerId, inventory),
            StreamCodec.unit(Unit.INSTANCE)
        );
    }

    @Override
    public void openMenu(Player player, MenuProvider provider) {
        // The caller's provider is wrapped so the extended opening path supplies the Unit data
        // that the unit codec from create encodes. The display name and menu creation are
        // forwarded unchanged.
        player.openMenu(new ExtendedMenuProvider<Unit>() {
            @Override
            public Unit getScreenOpeningData(ServerPlayer player) {
                return Unit.INSTANCE;
            }

            @Override
            public Component getDisplayName() {
                return provider.getDisplayName();
            }

            @Override
            public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
                return provider.createMenu(containerId, inventory, player);
            }
        });
    }
}
