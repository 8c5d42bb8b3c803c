// Plain stand-in for Minecraft's BlockItem, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The item form of a block; registering it makes the block's asItem() find it. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public void onRegistered(Identifier id) {
        super.onRegistered(id);
        BY_BLOCK.put(block, this);
    }

    /**
     * A player's placement: the block's default state goes in the air next to the clicked face,
     * where it can stand; one item is used up outside creative.
     */
    public InteractionResult place(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos().relative(hit.getDirection());
        BlockState state = block.defaultBlockState();
        if (!level.getBlockState(pos).isAir() || !state.canSurvive(level, pos)) {
            return InteractionResult.PASS;
        }
        level.setBlock(pos, state, 3);
        if (!player.isCreative()) {
            player.getItemInHand(hand).shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    /** Named like its block, unless its id differs from the block's (seeds of a crop). */
    @Override
    public Component getName(ItemStack stack) {
        Identifier own = getIdentifier();
        Identifier blockId = block.getIdentifier();
        return own != null && blockId != null && !own.equals(blockId) ? super.getName(stack) : block.getName();
    }
}
