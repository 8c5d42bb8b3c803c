package org.ixlafen.coktools.rock_crusher;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

import org.ixlafen.coktools.registries.CommonMenus;

/**
 * Menu of the Rock Crusher: input, fuel and result slots, then the player's inventory. The four
 * data values are the block entity's litTime, litDuration, crushingProgress and crushingTotalTime.
 */
public class RockCrusherMenu extends AbstractContainerMenu {
    private static final int SLOT_INPUT = 0;
    private static final int SLOT_FUEL = 1;
    private static final int SLOT_RESULT = 2;
    private static final int CONTAINER_SIZE = 3;
    private static final int DATA_COUNT = 4;

    // Menu slot ranges of the player's inventory: 27 main slots, then the 9 hotbar slots.
    private static final int INV_START = CONTAINER_SIZE;
    private static final int HOTBAR_START = INV_START + 27;
    private static final int INV_END = HOTBAR_START + 9;

    /**
     * Slot positions fit RockCrusherScreen: input above the water drop (63,64), fuel below it,
     * result right of the arrow (128,73), inventory below the label at y 124.
     */
    private static final int INPUT_X = 67;
    private static final int INPUT_Y = 44;
    private static final int FUEL_X = 67;
    private static final int FUEL_Y = 94;
    private static final int RESULT_X = 162;
    private static final int RESULT_Y = 73;
    private static final int INVENTORY_X = 48;
    private static final int INVENTORY_Y = 136;
    private static final int HOTBAR_Y = 194;

    private final Container container;
    private final ContainerData data;

    /**
     * Client side: an empty local container and data that the server values are synced into.
     */
    public RockCrusherMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SimpleContainer(CONTAINER_SIZE), new SimpleContainerData(DATA_COUNT));
    }

    /**
     * Server side: the container is the crusher's block entity and data is its dataAccess.
     */
    public RockCrusherMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
        super(CommonMenus.ROCK_CRUSHER_MENU.get(), containerId);
        this.container = container;
        this.data = data;

        // Input takes only crushable rock.
        this.addSlot(new Slot(container, SLOT_INPUT, INPUT_X, INPUT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return RockCrusherBlockEntity.isCrushableRock(stack);
            }
        });
        // Fuel takes only water; the empty bucket or bottle left behind can still be taken out.
        this.addSlot(new Slot(container, SLOT_FUEL, FUEL_X, FUEL_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return isWaterFuel(stack);
            }
        });
        // The result slot is take-only.
        this.addSlot(new Slot(container, SLOT_RESULT, RESULT_X, RESULT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, INVENTORY_X + col * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, INVENTORY_X + col * 18, HOTBAR_Y));
        }

        this.addDataSlots(data);
    }

    /**
     * A water bucket, or a potion whose contents are plain water, as the block entity burns them.
     */
    private static boolean isWaterFuel(ItemStack stack) {
        if (stack.is(Items.WATER_BUCKET)) {
            return true;
        }
        PotionContents potion = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        return stack.is(Items.POTION) && potion.is(Potions.WATER);
    }

    /**
     * Shift-click: machine slots go to the inventory (the result fills the hotbar end first);
     * inventory stacks go to the input or fuel slot when they fit there, otherwise between the
     * main inventory and the hotbar. Returns EMPTY when nothing moved.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        ItemStack moving = slot.getItem();
        if (moving.isEmpty()) {
            return ItemStack.EMPTY;
        }
        ItemStack original = moving.copy();

        if (index < CONTAINER_SIZE) {
            if (!this.moveItemStackTo(moving, INV_START, INV_END, index == SLOT_RESULT)) {
                return ItemStack.EMPTY;
            }
        } else if (RockCrusherBlockEntity.isCrushableRock(moving)) {
            if (!this.moveItemStackTo(moving, SLOT_INPUT, SLOT_INPUT + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (isWaterFuel(moving)) {
            if (!this.moveItemStackTo(moving, SLOT_FUEL, SLOT_FUEL + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (index < HOTBAR_START) {
            if (!this.moveItemStackTo(moving, HOTBAR_START, INV_END, false)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(moving, INV_START, HOTBAR_START, false)) {
            return ItemStack.EMPTY;
        }

        if (moving.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        if (moving.getCount() == original.getCount()) {
            return ItemStack.EMPTY;
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }

    public boolean isLit() {
        return this.data.get(0) > 0;
    }

    /**
     * Remaining water scaled to 0..25, the drop height in RockCrusherScreen. Example: 5000 of
     * 10000 left gives 12. A zero duration gives 0.
     */
    public int getLitProgress() {
        int duration = this.data.get(1);
        if (duration <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(25, this.data.get(0) * 25 / duration));
    }

    /**
     * Crush progress scaled to 0..24, the arrow width in RockCrusherScreen. Example: 50 of 100
     * ticks gives 12; a zero total gives 0.
     */
    public int getCrushProgress() {
        int total = this.data.get(3);
        int current = this.data.get(2);
        if (total <= 0 || current <= 0) {
            return 0;
        }
        return Math.min(24, current * 24 / total);
    }
}
