// Plain stand-in for Minecraft's FallingBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

/** A block that falls when unsupported (sand, gravel, concrete powder). */
public class FallingBlock extends Block {
    public FallingBlock(Properties properties) {
        super(properties);
    }
}
