// Plain stand-in for Minecraft's ContainerHelper, written from CoK Tools' callers; not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Slot list helpers: split stacks, save and load item lists. */
public final class ContainerHelper {
    private ContainerHelper() {
    }

    /** Splits up to amount items off a slot's stack. */
    public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || stacks.get(slot).isEmpty() || amount <= 0) {
            return ItemStack.EMPTY;
        }
        return stacks.get(slot).split(amount);
    }

    /** Takes a slot's whole stack. */
    public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
        if (slot < 0 || slot >= stacks.size()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = stacks.get(slot);
        stacks.set(slot, ItemStack.EMPTY);
        return stack;
    }

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> stacks) {
        saveAllItems(output, stacks, true);
    }

    /** Writes "Items": one entry (Slot, Item copy) per non-empty slot. */
    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> stacks, boolean alwaysPutTag) {
        List<CompoundTag> list = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stacks.get(i);
            if (!stack.isEmpty()) {
                CompoundTag entry = new CompoundTag();
                entry.putInt("Slot", i);
                entry.put("Item", stack.copy());
                list.add(entry);
            }
        }
        if (!list.isEmpty() || alwaysPutTag) {
            output.store("Items", list);
        }
    }

    /** Reads "Items" back into the slots (copies). */
    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> stacks) {
        if (!(input.read("Items") instanceof List<?> list)) {
            return;
        }
        for (Object o : list) {
            if (o instanceof CompoundTag entry && entry.get("Item") instanceof ItemStack stack) {
                int slot = entry.getIntOr("Slot", -1);
                if (slot >= 0 && slot < stacks.size()) {
                    stacks.set(slot, stack.copy());
                }
            }
        }
    }
}
