// Plain stand-in for Minecraft's MenuType, written from CoK Tools' callers; not the real class.
package net.minecraft.world.inventory;

/** The kind of a menu (registered in BuiltInRegistries.MENU); subclasses build the client-side menu. */
public class MenuType<T extends AbstractContainerMenu> {
    protected MenuType() {
    }
}
