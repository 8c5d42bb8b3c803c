// Plain stand-in for Minecraft's AbstractContainerMenu, written from CoK Tools' callers; not the real class.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * An open menu: its slots, data values and the stack the player carries with the mouse.
 * {@link #clicked} does what a click on a slot does in the game.
 */
public abstract class AbstractContainerMenu {
    /** The slot id of a click outside the window. */
    public static final int SLOT_CLICKED_OUTSIDE = -999;

    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;
    private Component title = Component.empty();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    public Component getTitle() {
        return title;
    }

    public void setTitle(Component title) {
        this.title = title;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /** Adds the values a screen shows; there is no network, so the menu reads them directly. */
    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /** Shift-click on a slot; returns the moved stack's original, or EMPTY when nothing moved. */
    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** The menu closes: the carried stack goes back to the player. */
    public void removed(Player player) {
        if (!carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(carried);
            carried = ItemStack.EMPTY;
        }
    }

    /**
     * Moves the stack into the slots start..end-1 (backwards when reverse): first onto equal
     * stacks, then into the first empty slot that accepts it. The stack shrinks by what moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack here = slot.getItem();
                if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack) && slot.mayPlace(stack)) {
                    int max = slot.getMaxStackSize(here);
                    int room = max - here.getCount();
                    if (room > 0) {
                        int count = Math.min(room, stack.getCount());
                        here.grow(count);
                        stack.shrink(count);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }

    /** A click on a slot (or outside, SLOT_CLICKED_OUTSIDE) with a button and click type. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (slotId == SLOT_CLICKED_OUTSIDE) {
            if (clickType == ClickType.PICKUP && !carried.isEmpty()) {
                player.drop(button == 0 ? carried : carried.split(1));
                if (button == 0 || carried.isEmpty()) {
                    carried = ItemStack.EMPTY;
                }
            }
            return;
        }
        if (slotId < 0 || slotId >= slots.size()) {
            throw new IllegalArgumentException("No slot " + slotId + " in this menu (" + slots.size() + " slots)");
        }
        Slot slot = slots.get(slotId);
        switch (clickType) {
            case PICKUP -> pickup(slot, button, player);
            case QUICK_MOVE -> {
                if (slot.mayPickup(player)) {
                    ItemStack moved = quickMoveStack(player, slotId);
                    while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
                        moved = quickMoveStack(player, slotId);
                    }
                }
            }
            case SWAP -> swap(slot, button, player);
            case THROW -> {
                if (carried.isEmpty() && slot.hasItem() && slot.mayPickup(player)) {
                    player.drop(slot.remove(button == 0 ? 1 : slot.getItem().getCount()));
                }
            }
        }
    }

    /** Left click (0) moves whole stacks, right click (1) half a stack or one item. */
    private void pickup(Slot slot, int button, Player player) {
        ItemStack here = slot.getItem();
        if (here.isEmpty()) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) {
                int count = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried));
                slot.set(carried.split(count));
            }
        } else if (slot.mayPickup(player)) {
            if (carried.isEmpty()) {
                carried = slot.remove(button == 0 ? here.getCount() : (here.getCount() + 1) / 2);
            } else if (ItemStack.isSameItemSameComponents(here, carried)) {
                if (slot.mayPlace(carried)) {
                    int room = slot.getMaxStackSize(here) - here.getCount();
                    int count = Math.min(room, button == 0 ? carried.getCount() : 1);
                    if (count > 0) {
                        carried.shrink(count);
                        here.grow(count);
                        slot.setChanged();
                    }
                } else {
                    // A take-only slot (a result): take into the carried stack if it fits.
                    int count = here.getCount();
                    if (carried.getCount() + count <= carried.getMaxStackSize()) {
                        carried.grow(slot.remove(count).getCount());
                    }
                }
            } else if (slot.mayPlace(carried) && carried.getCount() <= slot.getMaxStackSize(carried)) {
                ItemStack old = here;
                slot.set(carried);
                carried = old;
            }
        }
        if (carried.isEmpty()) {
            carried = ItemStack.EMPTY;
        }
    }

    /** Number key: swap the slot with hotbar slot "button" (0-8) or the off hand (40). */
    private void swap(Slot slot, int button, Player player) {
        Inventory inventory = player.getInventory();
        ItemStack hotbar = inventory.getItem(button);
        ItemStack here = slot.getItem();
        if (!here.isEmpty() && !slot.mayPickup(player)) {
            return;
        }
        if (!hotbar.isEmpty() && (!slot.mayPlace(hotbar) || hotbar.getCount() > slot.getMaxStackSize(hotbar))) {
            return;
        }
        inventory.setItem(button, here);
        slot.set(hotbar);
    }
}
