// Plain stand-in for Minecraft's FungusBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

/** Crimson / warped fungus: grows on nylium, soul soil, mycelium or dirt-like blocks. */
public class FungusBlock extends VegetationBlock {
    public FungusBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState below, BlockGetter level, BlockPos belowPos) {
        return below.is(Blocks.CRIMSON_NYLIUM) || below.is(Blocks.WARPED_NYLIUM) || below.is(Blocks.SOUL_SOIL)
                || below.is(Blocks.MYCELIUM) || super.mayPlaceOn(below, level, belowPos);
    }
}
