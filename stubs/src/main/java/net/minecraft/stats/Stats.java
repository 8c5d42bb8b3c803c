// Plain stand-in for Minecraft's Stats, written from CoK Tools' callers; not the real class.
package net.minecraft.stats;

import net.minecraft.world.level.block.Block;

/** The statistic types the callers award. */
public final class Stats {
    public static final StatType<Block> BLOCK_MINED = new StatType<>("mined");

    private Stats() {
    }
}
