// Plain stand-in for Minecraft's BeetrootBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Beetroots: a crop with age 0..3. */
public class BeetrootBlock extends CropBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

    public BeetrootBlock(Properties properties) {
        super(properties, "beetroot_seeds", "beetroot");
    }

    @Override
    protected IntegerProperty getAgeProperty() {
        return AGE;
    }
}
