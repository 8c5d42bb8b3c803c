// Plain stand-in for Minecraft's LeavesBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/**
 * Leaves: with shears or Silk Touch they drop themselves; otherwise a sapling at times
 * (1 in 20, jungle 1 in 40), sometimes 1-2 sticks, and oak leaves rarely an apple.
 */
public class LeavesBlock extends Block {
    private final Block sapling;

    public LeavesBlock(Block sapling, boolean apples, Properties properties) {
        super(properties);
        this.sapling = sapling;
        this.dropRule = loot -> {
            if (loot.shears() || loot.silk()) {
                return loot.self();
            }
            List<ItemStack> out = new ArrayList<>();
            float saplingChance = sapling == Blocks.JUNGLE_SAPLING ? 0.025F : 0.05F;
            if (sapling != null && loot.chance(saplingChance)) {
                out.add(new ItemStack(sapling));
            }
            if (loot.chance(0.02F)) {
                out.addAll(loot.item("stick", loot.between(1, 2)));
            }
            if (apples && loot.chance(0.005F)) {
                out.addAll(loot.item("apple", 1));
            }
            return out;
        };
    }
}
