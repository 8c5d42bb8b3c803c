/*
 * Client-side setup for the Fabric side of the mod. At client start it links menu types to their
 * screens and attaches the concrete mixer's block-entity renderer and block tint. It also hooks
 * the hammer area previews into level rendering, and adds the mod to the shared info screen and
 * panel overlay. Menu types, block entities and blocks are read through the holders bound during
 * common registration, by calling get() on them.
 */
package org.ixlafen.coktools.fabric;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.ixlafen.coktools.client.CoKToolsInfoPage;
import org.ixlafen.coktools.concrete_mixer.ConcreteMixerBlock;
import org.ixlafen.coktools.concrete_mixer.ConcreteMixerRenderer;
import org.ixlafen.coktools.concrete_mixer.ConcreteMixerScreen;
import org.ixlafen.coktools.hammer_3x3x1.GetHammer3x3x1;
import org.ixlafen.coktools.hammer_3x3x1.Hammer_3x3x1;
import org.ixlafen.coktools.hammer_3x3x3.GetHammer3x3x3;
import org.ixlafen.coktools.hammer_3x3x3.Hammer_3x3x3;
import org.ixlafen.coktools.hammer_5x5x1.GetHammer5x5x1;
import org.ixlafen.coktools.hammer_5x5x1.Hammer_5x5x1;
import org.ixlafen.coktools.hammer_5x5x5.GetHammer5x5x5;
import org.ixlafen.coktools.hammer_5x5x5.Hammer_5x5x5;
import org.ixlafen.coktools.hammer_9x9x9.GetHammer9x9x9;
import org.ixlafen.coktools.hammer_9x9x9.Hammer_9x9x9;
import org.ixlafen.coktools.hammer_9x9x9.TNT_9x9x9_Hammer_Screen;
import org.ixlafen.coktools.registries.CommonBlockEntities;
import org.ixlafen.coktools.registries.CommonBlocks;
import org.ixlafen.coktools.registries.CommonItems;
import org.ixlafen.coktools.registries.CommonMenus;
import org.ixlafen.coktools.rock_crusher.RockCrusherScreen;
import org.ixlafen.coktools.util.HammerOutlineRenderer;
import org.ixlafen.library.infoscreen.InfoModEntry;
import org.ixlafen.library.infoscreen.InfoScreenRegistry;
import org.ixlafen.library.panel.SharedPanelOverlay;

public class CoKToolsFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The four helpers do not depend on each other, and each one only registers factories or
        // callbacks. Nothing is drawn or opened at this point.
        registerMenuScreens();
        registerBlockEntityRenderers();
        registerBlockColors();
        registerHammerOutlines();

        // Info-экран CoK mods.
        InfoScreenRegistry.register(new InfoModEntry(
            "coktools",
            Component.translatable("coktools.mod_display_name"),
            () -> new ItemStack(CommonItems.NETHERITE_3X3X3_HAMMER.get()),
            CoKToolsInfoPage.INSTANCE
        ));

        // Разделяемый оверлей-панель CoK mods, регистрируется один раз.
        SharedPanelOverlay.registerOnce();
    }

    /**
     * Each screen factory is keyed by the menu type instance returned from the registry holder.
     * That instance is the registered object used when a menu of that type is opened.
     */
    private void registerMenuScreens() {
        MenuScreens.register(CommonMenus.CONCRETE_MIXER_MENU.get(),
            (menu, inv, title) -> new ConcreteMixerScreen(menu, inv, title));
        MenuScreens.register(CommonMenus.ROCK_CRUSHER_MENU.get(),
            (menu, inv, title) -> new RockCrusherScreen(menu, inv, title));
        MenuScreens.register(CommonMenus.HAMMER_9X9X9_MENU.get(),
            (menu, inv, title) -> new TNT_9x9x9_Hammer_Screen(menu, inv, title));
    }

    private void registerBlockEntityRenderers() {
        BlockEntityRendererRegistry.register(
            CommonBlockEntities.CONCRETE_MIXER.get(),
            ConcreteMixerRenderer::new
        );
    }

    /**
     * Tint for the concrete mixer block. Both the world-free path and the in-world path delegate
     * to ConcreteMixerBlock.getBlockColor with tint index 0.
     */
    private void registerBlockColors() {
        BlockColorRegistry.register(
            List.of(new BlockTintSource() {
                @Override
                public int color(BlockState state) {
                    // Without a world context there is no level or position, so null is passed for
                    // both.
                    return ConcreteMixerBlock.getBlockColor(state, null, null, 0);
                }

                @Override
                public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
                    // In the world, the real level and position are forwarded unchanged.
                    return ConcreteMixerBlock.getBlockColor(state, level, pos, 0);
                }
            }),
            CommonBlocks.CONCRETE_MIXER.get()
        );
    }

    /**
     * Рисуем все зоны-превью через Fabric LevelRenderEvents.COLLECT_SUBMITS.
     */
    private void registerHammerOutlines() {
        // Runs on every frame's submit collection. The camera position is read once per frame and
        // shared by all five calls, so every outline is offset against the same point.
        LevelRenderEvents.COLLECT_SUBMITS.register(context -> {
            Minecraft mc = Minecraft.getInstance();
            Vec3 camPos = mc.gameRenderer.mainCamera().position();
            // The four smaller hammers share renderPickaxeHammer. Each call pairs the hammer's
            // item class with the function that computes its affected block positions.
            HammerOutlineRenderer.renderPickaxeHammer(
                context.poseStack(), context.submitNodeCollector(), camPos, mc,
                Hammer_3x3x1.class, GetHammer3x3x1::getHammer3x3x1Blocks);
            HammerOutlineRenderer.renderPickaxeHammer(
                context.poseStack(), context.submitNodeCollector(), camPos, mc,
                Hammer_3x3x3.class, GetHammer3x3x3::getHammer3x3x3Blocks);
            HammerOutlineRenderer.renderPickaxeHammer(
                context.poseStack(), context.submitNodeCollector(), camPos, mc,
                Hammer_5x5x1.class, GetHammer5x5x1::getHammer5x5x1Blocks);
            HammerOutlineRenderer.renderPickaxeHammer(
                context.poseStack(), context.submitNodeCollector(), camPos, mc,
                Hammer_5x5x5.class, GetHammer5x5x5::getHammer5x5x5Blocks);
            // The 9x9x9 hammer goes through its own render9x9x9 entry point rather than
            // renderPickaxeHammer.
            HammerOutlineRenderer.render9x9x9(
                context.poseStack(), context.submitNodeCollector(), camPos, mc,
                Hammer_9x9x9.class, GetHammer9x9x9::getHammer9x9x9Blocks);
        });
    }
}
