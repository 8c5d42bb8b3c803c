// Plain stand-in for Minecraft's BlockItem, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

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

    /** Named like its block, unless its id differs from the block's (seeds of a crop). */
    @Override
    public Component getName(ItemStack stack) {
        Identifier own = getIdentifier();
        Identifier blockId = block.getIdentifier();
        return own != null && blockId != null && !own.equals(blockId) ? super.getName(stack) : block.getName();
    }
}
