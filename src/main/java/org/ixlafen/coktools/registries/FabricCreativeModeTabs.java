/*
 * Registers one creative-mode tab in the coktools namespace through the deferred register. The tab
 * uses the 9x9x9 hammer as its icon and takes its contents from the supplier list returned by
 * CommonCreativeModeTabItems.hammersTab().
 */
package org.ixlafen.coktools.registries;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.ixlafen.coktools.util.registry.CoKDeferredRegister;
import org.ixlafen.coktools.util.registry.CoKRegistryObject;

public class FabricCreativeModeTabs {
    public static final CoKDeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            CoKDeferredRegister.create("coktools", Registries.CREATIVE_MODE_TAB);

    public static final CoKRegistryObject<CreativeModeTab> COK_HAMMERS_TAB = CREATIVE_MODE_TAB.register("cok_hammers_tab",
            () -> FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(CommonItems.HAMMER_9X9X9.get()))
                    .title(Component.translatable("creativetab.coktools.hammers"))
                    .displayItems((parameters, output) -> {
                        // The list is fetched and each supplier resolved only inside this
                        // callback, when the tab's contents are built, not when the tab is
                        // registered.
                        for (Supplier<ItemStack> item : CommonCreativeModeTabItems.hammersTab()) {
                            output.accept(item.get());
                        }
                    })
                    .build()
    );
}
