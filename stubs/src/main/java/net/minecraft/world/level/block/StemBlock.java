// Plain stand-in for Minecraft's StemBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A pumpkin or melon stem on farmland, age 0..7; drops a seed more often the older it is. */
public class StemBlock extends VegetationBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    public StemBlock(String seedId, Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
        this.dropRule = loot -> loot.random.nextInt(8) <= loot.state.getValue(AGE) ? loot.item(seedId, 1) : java.util.List.of();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    @Override
    protected boolean mayPlaceOn(BlockState below, BlockGetter level, BlockPos belowPos) {
        return below.is(Blocks.FARMLAND);
    }
}
