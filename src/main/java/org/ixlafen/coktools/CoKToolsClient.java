/*
 * Wires the mod's client side together: at client setup it adds game-bus listeners for the hammer
 * handlers and registers the info-screen entry. The other handlers bind each menu type to its
 * screen, the concrete mixer block entity to its renderer, and the concrete mixer block to a tint
 * source. Each method only hands factories or method references to the game, so nothing here
 * builds a screen, renderer or color until the game asks for one.
 */
package org.ixlafen.coktools;

import java.util.List;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.ixlafen.coktools.client.CoKToolsInfoPage;
import org.ixlafen.coktools.concrete_mixer.ConcreteMixerBlock;
import org.ixlafen.coktools.concrete_mixer.ConcreteMixerMenu;
import org.ixlafen.coktools.concrete_mixer.ConcreteMixerRenderer;
import org.ixlafen.coktools.concrete_mixer.ConcreteMixerScreen;
import org.ixlafen.coktools.hammer_3x3x1.Hammer3x3x1ClientEvents;
import org.ixlafen.coktools.hammer_3x3x3.Hammer3x3x3ClientEvents;
import org.ixlafen.coktools.hammer_5x5x1.Hammer5x5x1ClientEvents;
import org.ixlafen.coktools.hammer_5x5x5.Hammer5x5x5ClientEvents;
import org.ixlafen.coktools.hammer_9x9x9.Hammer9x9x9ClientEvents;
import org.ixlafen.coktools.hammer_9x9x9.Hammer9x9x9Menu;
import org.ixlafen.coktools.hammer_9x9x9.TNT_9x9x9_Hammer_Screen;
import org.ixlafen.coktools.registries.CommonBlockEntities;
import org.ixlafen.coktools.registries.CommonBlocks;
import org.ixlafen.coktools.registries.CommonItems;
import org.ixlafen.coktools.registries.CommonMenus;
import org.ixlafen.coktools.rock_crusher.RockCrusherMenu;
import org.ixlafen.coktools.rock_crusher.RockCrusherScreen;
import org.ixlafen.library.infoscreen.InfoModEntry;
import org.ixlafen.library.infoscreen.InfoScreenRegistry;
import org.ixlafen.library.panel.SharedPanelOverlay;

/** Client setup hooks for block renderers, menu screens, and color handlers. */
public class CoKToolsClient {
  /**
   * The info entry's icon is a supplier, so the hammer item is read from its registry holder only
   * when the entry is drawn. Its id "coktools" is the same MOD_ID that CoKToolsInfoPage uses.
   */
  @SubscribeEvent
  public static void onClientSetup(FMLClientSetupEvent event) {
    // These handlers are added to the game event bus at setup rather than annotated, so they
    // listen only once client setup has run. The 9x9x9 hammer is the only one with a second
    // handler, for field-of-view changes.
    NeoForge.EVENT_BUS.addListener(Hammer5x5x1ClientEvents::onSubmitCustomGeometry);
    NeoForge.EVENT_BUS.addListener(Hammer5x5x5ClientEvents::onSubmitCustomGeometry);
    NeoForge.EVENT_BUS.addListener(Hammer3x3x1ClientEvents::onSubmitCustomGeometry);
    NeoForge.EVENT_BUS.addListener(Hammer3x3x3ClientEvents::onSubmitCustomGeometry);
    NeoForge.EVENT_BUS.addListener(Hammer9x9x9ClientEvents::onSubmitCustomGeometry);
    NeoForge.EVENT_BUS.addListener(Hammer9x9x9ClientEvents::onComputeFovModifier);

    // Register info screen page
    InfoScreenRegistry.register(
        new InfoModEntry(
            "coktools",
            Component.translatable("coktools.mod_display_name"),
            () -> new ItemStack(CommonItems.NETHERITE_3X3X3_HAMMER.get()),
            CoKToolsInfoPage.INSTANCE));

    // Register shared panel overlay (registered only once).
    SharedPanelOverlay.registerOnce();
  }

  @SubscribeEvent
  public static void registerMenuScreens(RegisterMenuScreensEvent event) {
    // Each registration maps a menu type from CommonMenus to a constructor for its screen, called
    // with the menu, player inventory and title when that menu opens on the client.
    event.register(
        CommonMenus.CONCRETE_MIXER_MENU.get(),
        (ConcreteMixerMenu menu, Inventory inventory, Component title) ->
            new ConcreteMixerScreen(menu, inventory, title));
    event.register(
        CommonMenus.ROCK_CRUSHER_MENU.get(),
        (RockCrusherMenu menu,
            Inventory inventory,
            Component title) ->
            new RockCrusherScreen(menu, inventory, title));
    event.register(
        CommonMenus.HAMMER_9X9X9_MENU.get(),
        (Hammer9x9x9Menu menu,
            Inventory inventory,
            Component title) ->
            new TNT_9x9x9_Hammer_Screen(menu, inventory, title));
  }

  @SubscribeEvent
  public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
    // Only the concrete mixer has a block entity renderer; the constructor reference receives the
    // provider context.
    event.registerBlockEntityRenderer(
        CommonBlockEntities.CONCRETE_MIXER.get(), ConcreteMixerRenderer::new);
  }

  @SubscribeEvent
  public static void registerBlockColors(RegisterColorHandlersEvent.BlockTintSources event) {
    // A single tint source covers the concrete mixer block, and both of its methods delegate to
    // ConcreteMixerBlock.getBlockColor so the tint logic stays in one place.
    event.register(
        List.<BlockTintSource>of(
            new BlockTintSource() {
              // Used when no world position is available, so null level and position are passed;
              // getBlockColor has to cope with both being null.
              public int color(BlockState state) {
                return ConcreteMixerBlock.getBlockColor(state, null, null, 0);
              }

              public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
                return ConcreteMixerBlock.getBlockColor(state, level, pos, 0);
              }
            }),
        CommonBlocks.CONCRETE_MIXER.get());
  }
}
