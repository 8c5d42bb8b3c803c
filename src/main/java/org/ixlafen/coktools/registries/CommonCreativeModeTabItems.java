/*
 * Lists, in display order, the stacks shown in the hammers creative tab. The tab's display
 * callback in ModCreativeModeTabs calls hammersTab and accepts each supplier's stack. Each entry
 * is a supplier, so no registry object is read until the tab fills its contents. Entries come from
 * CommonItems, plus the two machine blocks from CommonBlocks.
 */
package org.ixlafen.coktools.registries;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

/**
 * Holds only a static method and no state, so each call builds its list from scratch.
 */
public class CommonCreativeModeTabItems {
    /**
     * Returns a new immutable list of 52 suppliers on each call. No ItemStack is created when the
     * list is built. Each stack is made only when its supplier's get runs, and each run makes a
     * fresh stack. The list order is the tab order.
     */
    public static List<Supplier<ItemStack>> hammersTab() {
        // Order: 24 sized hammers, grouped by material from stone to netherite with sizes 3x3x1,
        // 3x3x3, 5x5x1 and 5x5x5 in each group. Then the 9x9x9 hammer and the wrench, then the two
        // blocks as item stacks. Then spades, mauls, scythes and glass cutters, each running from
        // netherite down to copper.
        return List.of(
                () -> new ItemStack(CommonItems.STONE_3X3X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.STONE_3X3X3_HAMMER.get()),
                () -> new ItemStack(CommonItems.STONE_5X5X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.STONE_5X5X5_HAMMER.get()),

                () -> new ItemStack(CommonItems.COPPER_3X3X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.COPPER_3X3X3_HAMMER.get()),
                () -> new ItemStack(CommonItems.COPPER_5X5X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.COPPER_5X5X5_HAMMER.get()),

                () -> new ItemStack(CommonItems.IRON_3X3X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.IRON_3X3X3_HAMMER.get()),
                () -> new ItemStack(CommonItems.IRON_5X5X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.IRON_5X5X5_HAMMER.get()),

                () -> new ItemStack(CommonItems.GOLD_3X3X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.GOLD_3X3X3_HAMMER.get()),
                () -> new ItemStack(CommonItems.GOLD_5X5X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.GOLD_5X5X5_HAMMER.get()),

                () -> new ItemStack(CommonItems.DIAMOND_3X3X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.DIAMOND_3X3X3_HAMMER.get()),
                () -> new ItemStack(CommonItems.DIAMOND_5X5X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.DIAMOND_5X5X5_HAMMER.get()),

                () -> new ItemStack(CommonItems.NETHERITE_3X3X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.NETHERITE_3X3X3_HAMMER.get()),
                () -> new ItemStack(CommonItems.NETHERITE_5X5X1_HAMMER.get()),
                () -> new ItemStack(CommonItems.NETHERITE_5X5X5_HAMMER.get()),

                () -> new ItemStack(CommonItems.HAMMER_9X9X9.get()),
                () -> new ItemStack(CommonItems.MENDING_WRENCH.get()),

                () -> new ItemStack(CommonBlocks.CONCRETE_MIXER.get()),
                () -> new ItemStack(CommonBlocks.ROCK_CRUSHER.get()),

                () -> new ItemStack(CommonItems.NETHERITE_SPADE.get()),
                () -> new ItemStack(CommonItems.DIAMOND_SPADE.get()),
                () -> new ItemStack(CommonItems.GOLD_SPADE.get()),
                () -> new ItemStack(CommonItems.IRON_SPADE.get()),
                () -> new ItemStack(CommonItems.STONE_SPADE.get()),
                () -> new ItemStack(CommonItems.COPPER_SPADE.get()),

                () -> new ItemStack(CommonItems.NETHERITE_MAUL.get()),
                () -> new ItemStack(CommonItems.DIAMOND_MAUL.get()),
                () -> new ItemStack(CommonItems.GOLD_MAUL.get()),
                () -> new ItemStack(CommonItems.IRON_MAUL.get()),
                () -> new ItemStack(CommonItems.STONE_MAUL.get()),
                () -> new ItemStack(CommonItems.COPPER_MAUL.get()),

                () -> new ItemStack(CommonItems.NETHERITE_SCYTHE.get()),
                () -> new ItemStack(CommonItems.DIAMOND_SCYTHE.get()),
                () -> new ItemStack(CommonItems.GOLD_SCYTHE.get()),
                () -> new ItemStack(CommonItems.IRON_SCYTHE.get()),
                () -> new ItemStack(CommonItems.STONE_SCYTHE.get()),
                () -> new ItemStack(CommonItems.COPPER_SCYTHE.get()),

                () -> new ItemStack(CommonItems.NETHERITE_GLASS_CUTTER.get()),
                () -> new ItemStack(CommonItems.DIAMOND_GLASS_CUTTER.get()),
                () -> new ItemStack(CommonItems.GOLD_GLASS_CUTTER.get()),
                () -> new ItemStack(CommonItems.IRON_GLASS_CUTTER.get()),
                () -> new ItemStack(CommonItems.STONE_GLASS_CUTTER.get()),
                () -> new ItemStack(CommonItems.COPPER_GLASS_CUTTER.get())
        );
    }
}
