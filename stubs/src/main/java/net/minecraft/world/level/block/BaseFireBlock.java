// Plain stand-in for Minecraft's BaseFireBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

/** Fire: breaks without the break effect. */
public class BaseFireBlock extends Block {
    public BaseFireBlock(Properties properties) {
        super(properties);
    }
}
