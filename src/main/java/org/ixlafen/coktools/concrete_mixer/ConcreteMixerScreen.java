/*
 * Draws the concrete mixer's container screen: a 256 by 256 background centered in the window,
 * then a water drop gauge and a progress arrow sized from values the menu reports. The title
 * passed in is replaced by a fixed literal, and the label positions are moved to fit the texture.
 * The gauge is drawn only while the menu says it is lit, and the arrow whenever its progress is
 * above zero. A helper maps a concrete powder stack to a per-color texture path.
 */
package org.ixlafen.coktools.concrete_mixer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * GUI Screen for the Concrete Mixer.
 * Displays a water drop gauge when lit and a progress arrow while mixing.
 */
public class ConcreteMixerScreen extends AbstractContainerScreen<ConcreteMixerMenu> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer.png");
    private static final Identifier WATER_DROP_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_water_drop.png");
    private static final Identifier ARROW_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_arrow.png");

    // Colored textures
    private static final Identifier WHITE_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_white.png");
    private static final Identifier ORANGE_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_orange.png");
    private static final Identifier MAGENTA_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_magenta.png");
    private static final Identifier LIGHT_BLUE_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_light_blue.png");
    private static final Identifier YELLOW_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_yellow.png");
    private static final Identifier LIME_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_lime.png");
    private static final Identifier PINK_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_pink.png");
    private static final Identifier GRAY_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_gray.png");
    private static final Identifier LIGHT_GRAY_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_light_gray.png");
    private static final Identifier CYAN_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_cyan.png");
    private static final Identifier PURPLE_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_purple.png");
    private static final Identifier BLUE_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_blue.png");
    private static final Identifier BROWN_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_brown.png");
    private static final Identifier GREEN_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_green.png");
    private static final Identifier RED_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_red.png");
    private static final Identifier BLACK_CONCRETE_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/concrete_mixer_black.png");

    // Texture dimensions
    private static final int IMAGE_WIDTH = 256;
    private static final int IMAGE_HEIGHT = 256;

    // Label positions
    private static final int INVENTORY_LABEL_X = 39;
    private static final int INVENTORY_LABEL_Y = 124;
    private static final int TITLE_LABEL_X = 45;
    private static final int TITLE_LABEL_Y = 28;

    /**
     * Always shown as the title, in place of the title argument given by the screen factory.
     */
    private static final String SCREEN_TITLE = "CONCRETE MIXER";

    // Water drop animation (for fuel consumption)
    private static final int WATER_DROP_X = 63;
    private static final int WATER_DROP_Y = 64;
    /**
     * The gauge is a square of this many pixels, and the menu's lit progress is read as a height
     * within it.
     */
    private static final int WATER_DROP_SIZE = 25;

    // Progress arrow (for mixing)
    private static final int ARROW_X = 128;
    private static final int ARROW_Y = 73;
    private static final int ARROW_WIDTH = 24;
    /**
     * The arrow grows from the left by burnProgress pixels out of this width, always at full
     * height.
     */
    private static final int ARROW_HEIGHT = 16;

    public ConcreteMixerScreen(ConcreteMixerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, Component.literal(SCREEN_TITLE), IMAGE_WIDTH, IMAGE_HEIGHT);
        this.inventoryLabelX = INVENTORY_LABEL_X;
        this.inventoryLabelY = INVENTORY_LABEL_Y;
        this.titleLabelX = TITLE_LABEL_X;
        this.titleLabelY = TITLE_LABEL_Y;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Centers the background by hand. AbstractContainerScreen sets leftPos and topPos the same
        // way, so the progress elements line up with it; with a window 480 wide, x is (480 - 256)
        // / 2 = 112.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);

        // Progress elements are drawn after the background so they appear on top of it.
        renderProgressElements(guiGraphics);
    }

    private void renderProgressElements(GuiGraphicsExtractor guiGraphics) {
        // Water drop fuel gauge, filled from the bottom up
        if (menu.isLit()) {
            int litProgress = menu.getLitProgress();
            if (litProgress > 0) {
                // Draws only the bottom litProgress rows of the drop texture, at the matching
                // height. With litProgress 10 the source row is 25 - 10 = 15 and the screen y is
                // topPos + 64 + 15, so the lower ten pixels show and the drop fills upward as the
                // value rises.
                guiGraphics.blit(RenderPipelines.GUI_TEXTURED, WATER_DROP_TEXTURE,
                        leftPos + WATER_DROP_X, topPos + WATER_DROP_Y + WATER_DROP_SIZE - litProgress,
                        0.0F, WATER_DROP_SIZE - litProgress, WATER_DROP_SIZE, litProgress, WATER_DROP_SIZE, WATER_DROP_SIZE);
            }
        }

        // Arrow progress bar (to the right of center)
        int burnProgress = menu.getBurnProgress();
        // The arrow is drawn even when the mixer is not lit, and a zero value skips the blit. With
        // burnProgress 12, the left 12 of the arrow's 24 columns are copied, showing it half full.
        if (burnProgress > 0) {
            guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ARROW_TEXTURE,
                leftPos + ARROW_X, topPos + ARROW_Y, 0.0F, 0.0F, burnProgress, ARROW_HEIGHT, ARROW_WIDTH, ARROW_HEIGHT);
        }
    }

    private Identifier getConcreteTexture(ItemStack inputItem) {
        // Checks the stack against each dye color's concrete powder item and builds the path from
        // that color's name. Red powder gives textures/gui/concrete_mixer_red.png, the same path
        // as RED_CONCRETE_TEXTURE.
        for (DyeColor color : DyeColor.values()) {
            if (inputItem.is(Items.CONCRETE_POWDER.pick(color))) {
                return Identifier.fromNamespaceAndPath("coktools",
                    "textures/gui/concrete_mixer_" + color.getName() + ".png");
            }
        }
        // Any stack that is not concrete powder, an empty one included, yields null, so a caller
        // must check before drawing.
        return null;
    }
}
