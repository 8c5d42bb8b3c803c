// Plain stand-in for Minecraft's MenuScreens, written from CoK Tools' callers; not the real class.
package net.minecraft.client.gui.screens;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.jetbrains.annotations.Nullable;

/** Screen factories per menu type. */
public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?>> FACTORIES = new LinkedHashMap<>();

    private MenuScreens() {}

    public static <M extends AbstractContainerMenu> void register(
            MenuType<? extends M> type, ScreenConstructor<M> factory) {
        FACTORIES.put(type, factory);
    }

    public static boolean has(MenuType<?> type) {
        return FACTORIES.containsKey(type);
    }

    /** Builds the screen registered for the menu's type, or null when none is registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Nullable
    public static AbstractContainerScreen<?> create(MenuType<?> type, AbstractContainerMenu menu,
                                                     Inventory inventory, Component title) {
        ScreenConstructor factory = FACTORIES.get(type);
        return factory == null ? null : factory.create(menu, inventory, title);
    }

    /** Builds the screen for an open menu from its own type, or null when none is registered. */
    @Nullable
    public static AbstractContainerScreen<?> create(AbstractContainerMenu menu, Inventory inventory, Component title) {
        return create(menu.getType(), menu, inventory, title);
    }

    @FunctionalInterface
    public interface ScreenConstructor<M extends AbstractContainerMenu> {
        AbstractContainerScreen<?> create(M menu, Inventory inventory, Component title);
    }
}
