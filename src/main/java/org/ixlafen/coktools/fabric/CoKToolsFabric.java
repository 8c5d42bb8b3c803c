package org.ixlafen.coktools.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

import org.ixlafen.coktools.custom.Scythe;
import org.ixlafen.coktools.glass_cutter.GlassCutterFabricEvents;
import org.ixlafen.coktools.registries.CommonBlockEntities;
import org.ixlafen.coktools.registries.CommonBlocks;
import org.ixlafen.coktools.registries.CommonItems;
import org.ixlafen.coktools.registries.CommonMenus;
import org.ixlafen.coktools.registries.FabricCreativeModeTabs;
import org.ixlafen.coktools.util.FabricHammerEvents;

/**
 * Entry point for common setup on Fabric. Registration runs before any event listener is attached,
 * so every handler below can look up registered blocks and items.
 */
public class CoKToolsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Блоки и предметы регистрируются через наш deferred-register API,
        // который на Fabric резолвится в vanilla BuiltInRegistries.
        CommonBlocks.BLOCKS.register();
        CommonItems.ITEMS.register();
        CommonBlockEntities.BLOCK_ENTITIES.register();
        CommonMenus.MENUS.register();
        FabricCreativeModeTabs.CREATIVE_MODE_TAB.register();

        // На Fabric рубка идёт через PlayerBlockBreakEvents.BEFORE —
        // отклоняем ванильную рубку (return false), если Scythe сам справился с зоной.
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) ->
            !Scythe.tryHarvestArea(level, pos, player)
        );

        // These register further PlayerBlockBreakEvents.BEFORE listeners after the scythe's. Any
        // listener that returns false cancels the vanilla break.
        GlassCutterFabricEvents.register();
        FabricHammerEvents.register();
    }
}
