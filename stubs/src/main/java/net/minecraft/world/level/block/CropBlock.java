// Plain stand-in for Minecraft's CropBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A farmland crop with an age. Fully grown it drops its produce plus 1-3 seeds (or 1-4 produce
 * when seed and produce are the same item); younger it drops one seed.
 */
public class CropBlock extends VegetationBlock {
    public static final int MAX_AGE = 7;
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    private final String seedId;
    private final String produceId;

    /** A wheat-like crop. */
    public CropBlock(Properties properties) {
        this(properties, "wheat_seeds", "wheat");
    }

    CropBlock(Properties properties, String seedId, String produceId) {
        super(properties);
        this.seedId = seedId;
        this.produceId = produceId;
        registerDefaultState(stateDefinition.any().setValue(getAgeProperty(), 0));
        this.dropRule = loot -> {
            if (!isMaxAge(loot.state)) {
                return loot.item(seedId, 1);
            }
            List<ItemStack> out = new ArrayList<>();
            if (seedId.equals(produceId)) {
                out.addAll(loot.item(produceId, loot.between(1, 4)));
            } else {
                out.addAll(loot.item(produceId, 1));
                out.addAll(loot.item(seedId, loot.between(1, 3)));
            }
            return out;
        };
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(getAgeProperty());
    }

    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    public int getMaxAge() {
        return getAgeProperty().getMax();
    }

    public int getAge(BlockState state) {
        return state.getValue(getAgeProperty());
    }

    public boolean isMaxAge(BlockState state) {
        return getAge(state) >= getMaxAge();
    }

    public BlockState getStateForAge(int age) {
        // Ages outside 0..7 are clamped here, so 9 gives age 7 and -2 gives age 0. Minecraft does
        // not clamp: setValue throws an IllegalArgumentException for a value the property does not
        // allow.
        return defaultBlockState().setValue(getAgeProperty(), Math.max(0, Math.min(age, getMaxAge())));
    }

    /** The item planted to grow this crop. */
    protected ItemLike getBaseSeedId() {
        Item seed = itemById(seedId);
        return seed != null ? seed : Items.AIR;
    }

    @Override
    protected boolean mayPlaceOn(BlockState below, BlockGetter level, BlockPos belowPos) {
        return below.is(Blocks.FARMLAND);
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return new ItemStack(getBaseSeedId());
    }
}
