package org.ixlafen.coktools.concrete_mixer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.ixlafen.coktools.registries.CommonBlockEntities;
import org.ixlafen.coktools.util.MenuTypeService;
import org.jetbrains.annotations.Nullable;

/**
 * The Concrete Mixer block. It holds a ConcreteMixerBlockEntity, ticks it on the server, opens its
 * menu on use and is tinted with the colour being mixed.
 */
public class ConcreteMixerBlock extends Block implements EntityBlock {
    /**
     * The furnace's own property; ConcreteMixerRenderer reads it and the block entity writes it.
     */
    public static final BooleanProperty LIT = AbstractFurnaceBlock.LIT;

    public ConcreteMixerBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ConcreteMixerBlockEntity(pos, state);
    }

    /**
     * Only the server ticks the mixer; clients get the results through block updates.
     */
    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide() || type != CommonBlockEntities.CONCRETE_MIXER.get()) {
            return null;
        }
        return (BlockEntityTicker<T>) (BlockEntityTicker<ConcreteMixerBlockEntity>) ConcreteMixerBlockEntity::serverTick;
    }

    /**
     * Opens the mixer menu on the server; the client only reports success.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ConcreteMixerBlockEntity mixer) {
            MenuTypeService.INSTANCE.openMenu(player, mixer);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Tint for layer 0: the colour of the powder or concrete inside the mixer at pos. Without a
     * level or pos (the item form), or for other layers, it is DEFAULT_COLOR, which leaves the
     * texture as it is.
     */
    public static int getBlockColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) {
        if (tintIndex != 0 || level == null || pos == null) {
            return ConcreteMixerBlockEntity.DEFAULT_COLOR;
        }
        if (level.getBlockEntity(pos) instanceof ConcreteMixerBlockEntity mixer) {
            return mixer.getCurrentConcreteColor();
        }
        return ConcreteMixerBlockEntity.DEFAULT_COLOR;
    }
}
