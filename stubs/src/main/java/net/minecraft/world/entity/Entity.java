// Plain stand-in for Minecraft's Entity, written from CoK Tools' callers; not the real class.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Something in a level: position, look direction (degrees), sneaking, removal. */
public class Entity {
    private Level level;
    private double x;
    private double y;
    private double z;
    /** Pitch in degrees, positive looks down. */
    private float xRot;
    /** Yaw in degrees, 0 looks south (+z), 90 looks west (-x). */
    private float yRot;
    private boolean shiftKeyDown;
    private boolean removed;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public float getXRot() {
        return xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    /** Turns to look at a point from the eyes. */
    public void lookAt(Vec3 target) {
        Vec3 eye = getEyePosition(1.0F);
        double dx = target.x - eye.x;
        double dy = target.y - eye.y;
        double dz = target.z - eye.z;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        setXRot((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
        setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }

    public float getEyeHeight() {
        return 0.0F;
    }

    public Vec3 getEyePosition(float partialTick) {
        return new Vec3(x, y + getEyeHeight(), z);
    }

    /** The unit vector the entity looks along. */
    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        double cosPitch = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isCrouching() {
        return shiftKeyDown;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        if (level != null) {
            level.entities.remove(this);
        }
    }

    /** Told when an item this entity used broke: logged in the level's event log. */
    public void onItemBroken(Item item, EquipmentSlot slot) {
        if (level != null) {
            level.log.add("item_break " + item + " of " + this);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + String.format(java.util.Locale.ROOT, "[%.2f, %.2f, %.2f]", x, y, z);
    }
}
