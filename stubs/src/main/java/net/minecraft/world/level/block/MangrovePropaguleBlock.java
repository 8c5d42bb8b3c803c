// Plain stand-in for Minecraft's MangrovePropaguleBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/** The mangrove sapling: may stand in water (waterlogged) and also grows on clay. */
public class MangrovePropaguleBlock extends SaplingBlock implements SimpleWaterloggedBlock {
    public MangrovePropaguleBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(STAGE, 0).setValue(BlockStateProperties.WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Only WATERLOGGED is added here; the game's propagule also has AGE and HANGING properties
        // and, when hanging, survives only below mangrove leaves.
        builder.add(BlockStateProperties.WATERLOGGED);
    }

    @Override
    protected boolean mayPlaceOn(BlockState below, BlockGetter level, BlockPos belowPos) {
        return super.mayPlaceOn(below, level, belowPos) || below.is(Blocks.CLAY);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        return state.getValue(BlockStateProperties.WATERLOGGED) ? FluidState.source(Fluids.WATER) : FluidState.EMPTY;
    }
}
