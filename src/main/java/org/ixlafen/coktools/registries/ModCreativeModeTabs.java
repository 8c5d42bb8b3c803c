/*
 * Declares the single "cok_hammers_tab" creative tab. Its icon is the 9x9x9 hammer and its title
 * uses the "creativetab.coktools.hammers" translation key. Its contents come from
 * CommonCreativeModeTabItems.
 */
package org.ixlafen.coktools.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.ixlafen.coktools.util.registry.CoKDeferredRegister;
import org.ixlafen.coktools.util.registry.CoKRegistryObject;

public class ModCreativeModeTabs {
    public static final CoKDeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            CoKDeferredRegister.create("coktools", Registries.CREATIVE_MODE_TAB);

    public static final CoKRegistryObject<CreativeModeTab> COK_HAMMERS_TAB = CREATIVE_MODE_TAB.register("cok_hammers_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(CommonItems.HAMMER_9X9X9.get()))
                    .title(Component.translatable("creativetab.coktools.hammers"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Each time the tab builds its contents, a fresh supplier list is fetched
                        // and every supplier is called. The stacks enter output in the list's
                        // order.
                        CommonCreativeModeTabItems.hammersTab().forEach(stack -> output.accept(stack.get()));
                    })
                    .build());
}
