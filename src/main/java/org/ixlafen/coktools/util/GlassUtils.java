/*
 * Classifies block states: one check accepts a fixed set of glass-like blocks plus each dye
 * colour's stained glass and pane, the other defers to the ice block tag.
 */
package org.ixlafen.coktools.util;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GlassUtils {
    // Kính trong Minecraft
    public static boolean isGlassType(BlockState state) {
        // Glowstone and sea lantern count as glass here too.
        if (state.is(Blocks.GLASS) || state.is(Blocks.TINTED_GLASS) ||
            state.is(Blocks.GLASS_PANE) || state.is(Blocks.GLOWSTONE) ||
            state.is(Blocks.SEA_LANTERN)) {
            return true;
        }
        
        // Kiểm tra kính màu (stained glass)
        for (DyeColor color : DyeColor.values()) {
            // Checks colours in turn, returning on the first match; no match falls through to
            // false.
            if (state.is(Blocks.STAINED_GLASS.pick(color)) ||
                state.is(Blocks.STAINED_GLASS_PANE.pick(color))) {
                return true;
            }
        }
        
        return false;
    }
    
    public static boolean isIce(BlockState state) {
        // Membership comes from the ice tag, so data that edits that tag changes the result.
        return state.is(BlockTags.ICE);
    }
}
