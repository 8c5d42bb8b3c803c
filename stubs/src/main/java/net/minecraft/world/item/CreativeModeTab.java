// Plain stand-in for Minecraft's CreativeModeTab, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

/** A creative inventory tab: title, icon and the stacks its generator lists. */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ItemStack getIconItem() {
        return iconGenerator.get();
    }

    /** Runs the generator and returns the stacks in the order it gave them (a new list each call). */
    public List<ItemStack> getDisplayItems() {
        return buildContents(new ItemDisplayParameters(false));
    }

    /** Runs the generator; the same item (with the same components) may only be listed once. */
    private List<ItemStack> buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(parameters, stack -> {
            if (stack.isEmpty()) {
                throw new IllegalStateException("Empty stack listed in creative tab " + displayName.getString());
            }
            for (ItemStack known : items) {
                if (ItemStack.isSameItemSameComponents(known, stack)) {
                    throw new IllegalStateException("Stack listed twice in creative tab " + displayName.getString() + ": " + stack);
                }
            }
            items.add(stack);
        });
        return items;
    }

    /** What a tab's generator may look at. */
    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    /** Receives the stacks a tab lists. */
    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);
    }

    /** Lists a tab's stacks. */
    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    /** Builds a tab. */
    public static class Builder {
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        public Builder title(Component title) {
            this.displayName = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
