package org.ixlafen.coktools.rock_crusher;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.ixlafen.coktools.registries.CommonBlockEntities;
import org.ixlafen.coktools.util.MenuTypeService;
import org.jetbrains.annotations.Nullable;

/**
 * The Rock Crusher block. It holds a RockCrusherBlockEntity, ticks it on the server and opens its
 * menu on use. CONTENT and LIT are written by RockCrusherBlockEntity.serverTick.
 */
public class RockCrusherBlock extends Block implements EntityBlock {
    /**
     * What the crusher shows inside: nothing while unlit, rock while crushable input is in, water
     * while it burns without rock.
     */
    public enum ContentType implements StringRepresentable {
        EMPTY("empty"),
        ROCK("rock"),
        WATER("water");

        private final String name;

        ContentType(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }

    public static final EnumProperty<ContentType> CONTENT = EnumProperty.create("content", ContentType.class);
    /**
     * The furnace's own property, so the block entity can write AbstractFurnaceBlock.LIT on this
     * block.
     */
    public static final BooleanProperty LIT = AbstractFurnaceBlock.LIT;

    public RockCrusherBlock(Properties properties) {
        super(properties);
        // A new crusher is empty and unlit.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(CONTENT, ContentType.EMPTY)
                .setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(CONTENT, LIT);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RockCrusherBlockEntity(pos, state);
    }

    /**
     * Only the server ticks the crusher; clients get the results through block updates.
     */
    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide() || type != CommonBlockEntities.ROCK_CRUSHER.get()) {
            return null;
        }
        return (BlockEntityTicker<T>) (BlockEntityTicker<RockCrusherBlockEntity>) RockCrusherBlockEntity::serverTick;
    }

    /**
     * Opens the crusher menu on the server; the client only reports success.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof RockCrusherBlockEntity crusher) {
            MenuTypeService.INSTANCE.openMenu(player, crusher);
        }
        return InteractionResult.SUCCESS;
    }
}
