package org.ixlafen.coktools.util;

import net.minecraft.world.item.ItemStack;

/**
 * Abstraction for getting and setting items in player-attached extra slots.
 */
public interface ExtraSlotsAccessor {

    /** Returns the total number of available slots. */
    int getSlots();

    /** Returns the stack in the given slot. */
    ItemStack getStackInSlot(int slot);

    /**
     * Sets the stack in the given slot.
     * @param slot  the slot index
     * @param stack the stack to place
     */
    void setStackInSlot(int slot, ItemStack stack);
}
