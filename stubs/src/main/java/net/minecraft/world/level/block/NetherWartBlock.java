// Plain stand-in for Minecraft's NetherWartBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Nether wart: grows on soul sand, age 0..3; grown it drops 2-4 wart, else 1. */
public class NetherWartBlock extends VegetationBlock {
    public static final int MAX_AGE = 3;
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

    public NetherWartBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
        // Fortune is ignored here, while the game's grown wart adds to its 2-4 count with Fortune.
        this.dropRule = loot -> loot.item("nether_wart", loot.state.getValue(AGE) >= MAX_AGE ? loot.between(2, 4) : 1);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    @Override
    protected boolean mayPlaceOn(BlockState below, BlockGetter level, BlockPos belowPos) {
        return below.is(Blocks.SOUL_SAND);
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // An unknown id gives an empty stack in this stub, while the game always gives nether
        // wart.
        Item wart = itemById("nether_wart");
        return wart == null ? ItemStack.EMPTY : new ItemStack(wart);
    }
}
