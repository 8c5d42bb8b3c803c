// Plain stand-in for Minecraft's Minecraft client class, written from CoK Tools' callers; not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The client singleton. The host fills player, level and hitResult, moves the camera and shows
 * screens; nothing is drawn to a window, frames are recorded instead.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** GUI size in scaled pixels (a 1920x1080 window at GUI scale 4). */
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;

    @Nullable
    public LocalPlayer player;
    @Nullable
    public ClientLevel level;
    @Nullable
    public HitResult hitResult;
    @Nullable
    public Screen screen;
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();

    private Minecraft() {}

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Shows a screen (sized to the GUI) or closes the current one with null. */
    public void setScreen(@Nullable Screen newScreen) {
        if (screen != null && screen != newScreen) screen.removed();
        screen = newScreen;
        if (newScreen != null) newScreen.init(GUI_WIDTH, GUI_HEIGHT);
    }

    /** Draws the open screen for one frame and returns the recording (null when no screen is open). */
    @Nullable
    public GuiGraphicsExtractor drawScreen(int mouseX, int mouseY) {
        if (screen == null) return null;
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(GUI_WIDTH, GUI_HEIGHT);
        screen.extractRenderState(graphics, mouseX, mouseY, 0.0F);
        return graphics;
    }

    /** Runs LevelRenderEvents.COLLECT_SUBMITS for one frame and returns what was submitted. */
    public SubmitNodeCollector collectLevelSubmits() {
        PoseStack poseStack = new PoseStack();
        SubmitNodeCollector collector = new SubmitNodeCollector();
        LevelRenderEvents.COLLECT_SUBMITS.invoker().collectSubmits(LevelRenderContext.of(poseStack, collector));
        if (poseStack.depth() != 1) throw new IllegalStateException("unbalanced pushPose/popPose in a listener");
        return collector;
    }
}
