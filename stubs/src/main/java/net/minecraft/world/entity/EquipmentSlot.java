// Plain stand-in for Minecraft's EquipmentSlot, written from CoK Tools' callers; not the real class.
package net.minecraft.world.entity;

/** The equipment slots of a living entity. */
public enum EquipmentSlot {
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD
}
