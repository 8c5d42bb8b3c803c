/*
 * Forwards each SubmitCustomGeometryEvent's pose stack and node collector to
 * HammerOutlineRenderer.renderPickaxeHammer, together with the current camera position, the client
 * instance, the Hammer_5x5x1 class token and a reference to GetHammer5x5x1.getHammer5x5x1Blocks.
 */
package org.ixlafen.coktools.hammer_5x5x1;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.SubmitCustomGeometryEvent;

import org.ixlafen.coktools.util.HammerOutlineRenderer;

public class Hammer5x5x1ClientEvents {

    public static void onSubmitCustomGeometry(SubmitCustomGeometryEvent event) {
        Minecraft mc = Minecraft.getInstance();
        // Read on every event rather than cached, so the position belongs to the frame being
        // drawn.
        Vec3 camPos = mc.gameRenderer.mainCamera().position();

        HammerOutlineRenderer.renderPickaxeHammer(
                event.getPoseStack(),
                event.getSubmitNodeCollector(),
                camPos, mc,
                Hammer_5x5x1.class,
                GetHammer5x5x1::getHammer5x5x1Blocks
        );
    }

}
