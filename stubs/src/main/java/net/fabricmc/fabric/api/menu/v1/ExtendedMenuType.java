// Plain stand-in for Fabric API's ExtendedMenuType, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.menu.v1;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * A menu type whose client-side menu is built from opening data D that the server sends with
 * the codec.
 */
public class ExtendedMenuType<T extends AbstractContainerMenu, D> extends MenuType<T> {
    private final ExtendedFactory<T, D> factory;
    private final StreamCodec<?, D> packetCodec;

    public ExtendedMenuType(ExtendedFactory<T, D> factory, StreamCodec<?, D> packetCodec) {
        this.factory = factory;
        this.packetCodec = packetCodec;
    }

    /**
     * Builds the client-side menu from the opening data, read back through the codec. With no
     * network there is no buffer: only codecs that ignore it (like a unit codec) can be read.
     */
    public T createClientMenu(int containerId, Inventory inventory) {
        return factory.create(containerId, inventory, packetCodec.decode(null));
    }

    @FunctionalInterface
    public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
        T create(int containerId, Inventory inventory, D data);
    }
}
