/*
 * Client hooks for the hammer. The geometry hook passes the event's pose stack and node collector,
 * the camera position, the hammer class and the area method to HammerOutlineRenderer, so the drawn
 * outline matches the blocks the hammer targets. The FOV hook raises the field of view while the
 * hammer is held.
 */
package org.ixlafen.coktools.hammer_9x9x9;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.event.SubmitCustomGeometryEvent;

import org.ixlafen.coktools.util.HammerOutlineRenderer;

public class Hammer9x9x9ClientEvents {

    public static void onSubmitCustomGeometry(SubmitCustomGeometryEvent event) {
        Minecraft mc = Minecraft.getInstance();
        Vec3 camPos = mc.gameRenderer.mainCamera().position();
        HammerOutlineRenderer.render9x9x9(
                event.getPoseStack(),
                event.getSubmitNodeCollector(),
                camPos,
                mc,
                Hammer_9x9x9.class,
                GetHammer9x9x9::getHammer9x9x9Blocks
        );
    }

    /**
     * 处理 FOV 事件，手持 Hammer_9x9x9 时修改 FOV
     */
    @SubscribeEvent
    public static void onComputeFovModifier(ComputeFovModifierEvent event) {
        // No local player exists before a world is joined, so the FOV stays unchanged then.
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        // 仅当手持的物品是 Hammer_9x9x9 时才更改fov
        if (player.getMainHandItem().getItem() instanceof Hammer_9x9x9) {
            // Sets the modifier outright to 1.5 rather than scaling the event's current value; a
            // hammer held only in the off hand has no effect.
            event.setNewFovModifier(1.5f);
        }
    }
}
