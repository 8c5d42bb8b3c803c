/*
 * Registers three menu types under the "coktools" namespace through one deferred register, each
 * built by a factory that creates the menu from the window id and player inventory alone; register
 * must receive the mod event bus so these entries get created during registry setup.
 */
package org.ixlafen.coktools.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.ixlafen.coktools.concrete_mixer.ConcreteMixerMenu;
import org.ixlafen.coktools.hammer_9x9x9.Hammer9x9x9Menu;
import org.ixlafen.coktools.rock_crusher.RockCrusherMenu;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "coktools");

    /**
     * The holder has no value until the registry event has run, so code should resolve it only
     * after that.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<ConcreteMixerMenu>> CONCRETE_MIXER_MENU =
            MENUS.register("concrete_mixer_menu", () -> IMenuTypeExtension.create(
                    (windowId, inv, data) -> new ConcreteMixerMenu(windowId, inv)
            ));

    public static final DeferredHolder<MenuType<?>, MenuType<Hammer9x9x9Menu>> HAMMER_9X9X9_MENU =
            MENUS.register("hammer_9x9x9_menu", () -> IMenuTypeExtension.create(
                    (windowId, inv, data) -> new Hammer9x9x9Menu(windowId, inv)
            ));

    public static final DeferredHolder<MenuType<?>, MenuType<RockCrusherMenu>> ROCK_CRUSHER_MENU =
            MENUS.register("rock_crusher_menu", () -> IMenuTypeExtension.create(
                    (windowId, inv, data) -> new RockCrusherMenu(windowId, inv)
            ));

    public static void register(IEventBus eventBus) {
        // Without this call none of the three menu types is registered.
        MENUS.register(eventBus);
    }
}
