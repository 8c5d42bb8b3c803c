package org.ixlafen.coktools.rock_crusher;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client-side screen for the Rock Crusher
 * Renders the GUI with progress indicators
 */
public class RockCrusherScreen extends AbstractContainerScreen<RockCrusherMenu> {
    
    /**
     * The blits below treat the water drop texture as 25x25 and the arrow texture as 24x16, so
     * resized images need the size constants changed too.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/rock_crusher.png");
    private static final Identifier WATER_DROP_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/rock_crusher_water_drop.png");
    private static final Identifier ARROW_TEXTURE = Identifier.fromNamespaceAndPath("coktools", "textures/gui/rock_crusher_arrow.png");
    
    // GUI dimensions
    private static final int IMAGE_WIDTH = 256;
    private static final int IMAGE_HEIGHT = 256;
    private static final int INVENTORY_LABEL_X = 39;
    private static final int INVENTORY_LABEL_Y = 124;
    private static final int TITLE_LABEL_X = 50;
    private static final int TITLE_LABEL_Y = 28;
    private static final String SCREEN_TITLE = "ROCK CRUSHER";
    
    // Progress element positions on the screen
    private static final int WATER_DROP_X = 63;
    private static final int WATER_DROP_Y = 64;
    private static final int WATER_DROP_SIZE = 25; // Size of water drop graphic
    
    private static final int ARROW_X = 128;
    private static final int ARROW_Y = 73;
    private static final int ARROW_WIDTH = 24;
    private static final int ARROW_HEIGHT = 16;
    
    public RockCrusherScreen(RockCrusherMenu menu, Inventory playerInventory, Component title) {
        // The title passed in is ignored; the screen always shows SCREEN_TITLE.
        super(menu, playerInventory, Component.literal(SCREEN_TITLE), IMAGE_WIDTH, IMAGE_HEIGHT);
        this.inventoryLabelX = INVENTORY_LABEL_X;
        this.inventoryLabelY = INVENTORY_LABEL_Y;
        this.titleLabelX = TITLE_LABEL_X;
        this.titleLabelY = TITLE_LABEL_Y;
    }
    
    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // This centres the 256x256 background. For example, a 427-wide window gives x = (427 -
        // 256) / 2 = 85.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        
        // Draw main GUI background
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
        
        // Draw progress indicators
        this.renderProgressElements(guiGraphics);
    }
    
    private void renderProgressElements(GuiGraphicsExtractor guiGraphics) {
        // Draw the water drop sized by the remaining fuel
        if (this.menu.isLit()) {
            int litProgress = this.menu.getLitProgress();
            // A zero height would draw nothing, so zero is skipped.
            if (litProgress > 0) {
                // Only the bottom litProgress pixels of the drop are drawn,
                // so the drop shrinks from top to bottom as fuel depletes
                int x = this.leftPos + WATER_DROP_X;
                // litProgress is expected to be in 0..25. With litProgress 10 the drop starts 15
                // pixels below WATER_DROP_Y and samples texture rows 15..24, so its bottom edge
                // stays fixed.
                int y = this.topPos + WATER_DROP_Y + WATER_DROP_SIZE - litProgress;
                
                guiGraphics.blit(RenderPipelines.GUI_TEXTURED, WATER_DROP_TEXTURE, x, y, 
                           0, WATER_DROP_SIZE - litProgress, 
                           WATER_DROP_SIZE, litProgress,
                           WATER_DROP_SIZE, WATER_DROP_SIZE);
            }
        }
        
        // Draw arrow progress from left to right
        int crushProgress = this.menu.getCrushProgress();
        // crushProgress is expected to be in 0..ARROW_WIDTH (24); the texture columns
        // 0..crushProgress of the arrow are drawn.
        if (crushProgress > 0) {
            // The crush progress is the drawn arrow width in pixels
            guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ARROW_TEXTURE, 
                           this.leftPos + ARROW_X, this.topPos + ARROW_Y, 
                           0, 0, crushProgress, ARROW_HEIGHT,
                           ARROW_WIDTH, ARROW_HEIGHT);
        }
    }
}
