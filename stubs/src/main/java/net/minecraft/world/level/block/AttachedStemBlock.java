// Plain stand-in for Minecraft's AttachedStemBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

/** A grown stem attached to its fruit; drops a seed. */
public class AttachedStemBlock extends VegetationBlock {
    public AttachedStemBlock(String seedId, Properties properties) {
        super(properties);
        this.dropRule = loot -> loot.item(seedId, 1);
    }

    @Override
    protected boolean mayPlaceOn(BlockState below, BlockGetter level, BlockPos belowPos) {
        return below.is(Blocks.FARMLAND);
    }
}
