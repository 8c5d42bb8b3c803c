// Plain stand-in for Minecraft's LocalPlayer, written from CoK Tools' callers; not the real class.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

/**
 * The client's player. In this single-process stand-in it is a live view of the server player:
 * inventory, hands, sneaking, game mode, position and rotation are read from it.
 */
public class LocalPlayer extends Player {
    private Player server;

    public LocalPlayer(ClientLevel level, Player server) {
        super(level, server.getScoreboardName());
        this.server = server;
    }

    /**
     * Makes this the view of the given server player. The view is live, so calling it again for
     * the same player changes nothing.
     */
    public void copyFrom(Player player) {
        this.server = player;
    }

    @Override
    public Inventory getInventory() {
        return server.getInventory();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return server.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        server.setItemSlot(slot, stack);
    }

    @Override
    public boolean isShiftKeyDown() {
        return server.isShiftKeyDown();
    }

    @Override
    public void setShiftKeyDown(boolean shiftKeyDown) {
        server.setShiftKeyDown(shiftKeyDown);
    }

    @Override
    public boolean isCrouching() {
        return server.isCrouching();
    }

    @Override
    public GameType gameMode() {
        return server.gameMode();
    }

    @Override
    public boolean isCreative() {
        return server.isCreative();
    }

    @Override
    public double getX() {
        return server.getX();
    }

    @Override
    public double getY() {
        return server.getY();
    }

    @Override
    public double getZ() {
        return server.getZ();
    }

    @Override
    public Vec3 position() {
        return server.position();
    }

    @Override
    public BlockPos blockPosition() {
        return server.blockPosition();
    }

    @Override
    public float getXRot() {
        return server.getXRot();
    }

    @Override
    public float getYRot() {
        return server.getYRot();
    }

    @Override
    public Vec3 getEyePosition(float partialTick) {
        return server.getEyePosition(partialTick);
    }

    @Override
    public Vec3 getViewVector(float partialTick) {
        return server.getViewVector(partialTick);
    }
}
