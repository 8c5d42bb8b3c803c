/*
 * Declares three menu types in the "coktools" namespace: concrete mixer, rock crusher and 9x9x9
 * hammer. Each is made by MenuTypeService.INSTANCE.create from a menu constructor reference, and
 * only when its register supplier runs.
 */
package org.ixlafen.coktools.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;

import org.ixlafen.coktools.concrete_mixer.ConcreteMixerMenu;
import org.ixlafen.coktools.hammer_9x9x9.Hammer9x9x9Menu;
import org.ixlafen.coktools.rock_crusher.RockCrusherMenu;
import org.ixlafen.coktools.util.MenuTypeService;
import org.ixlafen.coktools.util.registry.CoKDeferredRegister;
import org.ixlafen.coktools.util.registry.CoKRegistryObject;

public class CommonMenus {
    /**
     * The register name "concrete_mixer_menu" and the others carry a "_menu" suffix, so they
     * differ from the block names "concrete_mixer" and "rock_crusher".
     */
    public static final CoKDeferredRegister<MenuType<?>> MENUS =
            CoKDeferredRegister.create("coktools", Registries.MENU);

    public static final CoKRegistryObject<MenuType<ConcreteMixerMenu>> CONCRETE_MIXER_MENU =
            MENUS.register(
                    "concrete_mixer_menu",
                    () -> MenuTypeService.INSTANCE.create(ConcreteMixerMenu::new)
            );
    
    public static final CoKRegistryObject<MenuType<RockCrusherMenu>> ROCK_CRUSHER_MENU =
            MENUS.register(
                    "rock_crusher_menu",
                    () -> MenuTypeService.INSTANCE.create(RockCrusherMenu::new)
            );
    
    /**
     * Unlike the other two menus, this one has no block or block entity behind it in these
     * registries.
     */
    public static final CoKRegistryObject<MenuType<Hammer9x9x9Menu>> HAMMER_9X9X9_MENU =
            MENUS.register(
                    "hammer_9x9x9_menu",
                    () -> MenuTypeService.INSTANCE.create(Hammer9x9x9Menu::new)
            );

}
