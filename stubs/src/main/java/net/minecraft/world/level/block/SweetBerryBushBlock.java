// Plain stand-in for Minecraft's SweetBerryBushBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A berry bush, age 0..3; broken at age 2 it drops 1-2 berries, at age 3 2-3. */
public class SweetBerryBushBlock extends VegetationBlock {
    public static final int MAX_AGE = 3;
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

    public SweetBerryBushBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
        this.dropRule = loot -> {
            int age = loot.state.getValue(AGE);
            // Fortune is ignored here, while the game raises both berry counts with Fortune.
            return age < 2 ? java.util.List.of() : loot.item("sweet_berries", age == 3 ? loot.between(2, 3) : loot.between(1, 2));
        };
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // An unknown id gives an empty stack in this stub, while the game always gives sweet
        // berries.
        Item berries = itemById("sweet_berries");
        return berries == null ? ItemStack.EMPTY : new ItemStack(berries);
    }
}
