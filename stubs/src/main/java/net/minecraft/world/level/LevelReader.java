// Plain stand-in for Minecraft's LevelReader, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level;

/** Read access to a level's blocks and its height limit. */
public interface LevelReader extends BlockGetter {
    int getMaxY();
}
