// Plain stand-in for Minecraft's SimpleWaterloggedBlock, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

/** A block that can hold water (it has the WATERLOGGED property). */
public interface SimpleWaterloggedBlock {
}
