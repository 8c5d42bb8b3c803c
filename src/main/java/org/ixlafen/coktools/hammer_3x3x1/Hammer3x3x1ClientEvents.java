/*
 * Client handler that, on each custom-geometry submission, reads the main camera position. It
 * passes that position, the event's pose stack and node collector, the Minecraft instance, the
 * Hammer_3x3x1 class and a reference to getHammer3x3x1Blocks to HammerOutlineRenderer to draw the
 * outline.
 */
package org.ixlafen.coktools.hammer_3x3x1;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.SubmitCustomGeometryEvent;

import org.ixlafen.coktools.util.HammerOutlineRenderer;

/**
 * 3x3x1 挖矿锤方块轮廓事件处理器
 */
public class Hammer3x3x1ClientEvents {

    /**
     * 提交自定义几何体时渲染 3x3x1 方块轮廓
     */
    public static void onSubmitCustomGeometry(SubmitCustomGeometryEvent event) {
        Minecraft mc = Minecraft.getInstance();
        Vec3 camPos = mc.gameRenderer.mainCamera().position();
        HammerOutlineRenderer.renderPickaxeHammer(
            event.getPoseStack(),
            event.getSubmitNodeCollector(),
            camPos,
            mc,
            Hammer_3x3x1.class,
            GetHammer3x3x1::getHammer3x3x1Blocks
        );
    }
}
