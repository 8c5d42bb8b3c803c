package org.ixlafen.coktools.hammer_9x9x9;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;

import org.ixlafen.coktools.registries.CommonMenus;

/**
 * Fuel menu of the 9x9x9 hammer: one TNT slot, then the player's inventory. Every change to the
 * TNT slot is written back to the hammer's CONTAINER component, which Hammer_9x9x9.getFuel and
 * consumeFuel read.
 */
public class Hammer9x9x9Menu extends AbstractContainerMenu {
    private static final int MAX_TNT = 64;
    private static final int FUEL_SLOT = 0;

    // Menu slot ranges of the player's inventory: 27 main slots, then the 9 hotbar slots.
    private static final int INV_START = 1;
    private static final int HOTBAR_START = INV_START + 27;
    private static final int INV_END = HOTBAR_START + 9;

    /**
     * Slot positions fit TNT_9x9x9_Hammer_Screen: the TNT slot above the title at (43,133), the
     * inventory below its label at (39,156).
     */
    private static final int FUEL_X = 120;
    private static final int FUEL_Y = 110;
    private static final int INVENTORY_X = 48;
    private static final int INVENTORY_Y = 168;
    private static final int HOTBAR_Y = 226;

    private final Container fuelContainer;
    /**
     * The hammer stack itself (not a copy), so writes land on the item the player holds. EMPTY on
     * the client, which writes nothing back.
     */
    private final ItemStack hammer;
    private final int hammerSlot;

    /**
     * Client side: an empty one-slot container; the server syncs its contents in.
     */
    public Hammer9x9x9Menu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(1), ItemStack.EMPTY, -1);
    }

    /**
     * Server side: fuel is the one-slot snapshot of the stored TNT and hammerSlot the hammer's
     * index in the player's inventory (-1 when not found).
     */
    public Hammer9x9x9Menu(int containerId, Inventory playerInventory, Container fuel, ItemStack hammer, int hammerSlot) {
        super(CommonMenus.HAMMER_9X9X9_MENU.get(), containerId);
        this.fuelContainer = fuel;
        this.hammer = hammer;
        this.hammerSlot = hammerSlot;

        // TNT only, up to MAX_TNT; every change is stored in the hammer at once.
        this.addSlot(new Slot(fuel, FUEL_SLOT, FUEL_X, FUEL_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.TNT);
            }

            @Override
            public int getMaxStackSize() {
                return MAX_TNT;
            }

            @Override
            public void setChanged() {
                super.setChanged();
                Hammer9x9x9Menu.this.writeFuelToHammer();
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(this.playerSlot(playerInventory, col + row * 9 + 9, INVENTORY_X + col * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(this.playerSlot(playerInventory, col, INVENTORY_X + col * 18, HOTBAR_Y));
        }
    }

    /**
     * The hammer's own slot is locked: it can be neither taken nor replaced while the menu is open,
     * so the stack the fuel is written to stays in place.
     */
    private Slot playerSlot(Inventory playerInventory, int index, int x, int y) {
        if (index != this.hammerSlot) {
            return new Slot(playerInventory, index, x, y);
        }
        return new Slot(playerInventory, index, x, y) {
            @Override
            public boolean mayPickup(Player player) {
                return false;
            }

            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        };
    }

    /**
     * Stores the TNT slot as the hammer's CONTAINER contents; an empty slot stores no items.
     */
    private void writeFuelToHammer() {
        if (this.hammer.isEmpty()) {
            return;
        }
        ItemStack fuel = this.fuelContainer.getItem(FUEL_SLOT);
        if (fuel.isEmpty()) {
            this.hammer.set(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        } else {
            this.hammer.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(fuel.copy())));
        }
    }

    /**
     * Shift-click: the TNT slot empties into the inventory; TNT from the inventory goes into the
     * TNT slot. Other stacks and the locked hammer slot do not move. Returns EMPTY when nothing
     * moved.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        ItemStack moving = slot.getItem();
        if (moving.isEmpty() || !slot.mayPickup(player)) {
            return ItemStack.EMPTY;
        }
        ItemStack original = moving.copy();

        if (index == FUEL_SLOT) {
            if (!this.moveItemStackTo(moving, INV_START, INV_END, true)) {
                return ItemStack.EMPTY;
            }
        } else if (moving.is(Items.TNT)) {
            if (!this.moveItemStackTo(moving, FUEL_SLOT, FUEL_SLOT + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else {
            return ItemStack.EMPTY;
        }

        if (moving.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // The TNT slot may have been filled without its own setChanged, so store it here too.
        this.writeFuelToHammer();
        if (moving.getCount() == original.getCount()) {
            return ItemStack.EMPTY;
        }
        return original;
    }

    /**
     * Valid while the hammer is still the stack in its inventory slot (always on the client).
     */
    @Override
    public boolean stillValid(Player player) {
        if (this.hammer.isEmpty() || this.hammerSlot < 0) {
            return true;
        }
        return player.getInventory().getItem(this.hammerSlot) == this.hammer;
    }

    /**
     * Stores the slot one last time when the menu closes; the TNT stays in the hammer, not in the
     * player's inventory.
     */
    @Override
    public void removed(Player player) {
        super.removed(player);
        this.writeFuelToHammer();
    }
}
