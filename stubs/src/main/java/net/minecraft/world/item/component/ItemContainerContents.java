// Plain stand-in for Minecraft's ItemContainerContents, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;

/** Immutable stored stacks of an item (e.g. the 9x9x9 hammer's TNT); hands out copies only. */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack stack : items) {
            copies.add(stack.copy());
        }
        // Trailing empty slots carry nothing.
        while (!copies.isEmpty() && copies.get(copies.size() - 1).isEmpty()) {
            copies.remove(copies.size() - 1);
        }
        return copies.isEmpty() ? EMPTY : new ItemContainerContents(Collections.unmodifiableList(copies));
    }

    /** Copies of every stored slot, empty ones included. */
    public Stream<ItemStack> itemCopies() {
        return items.stream().map(ItemStack::copy);
    }

    public Stream<ItemStack> nonEmptyItemCopyStream() {
        return items.stream().filter(s -> !s.isEmpty()).map(ItemStack::copy);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemContainerContents other) || other.items.size() != items.size()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!ItemStack.matches(items.get(i), other.items.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 1;
        for (ItemStack stack : items) {
            h = 31 * h + stack.getItem().hashCode() + stack.getCount();
        }
        return h;
    }

    @Override
    public String toString() {
        return "ItemContainerContents" + items;
    }
}
