/*
 * Six ToolMaterial constants for glass cutters, each listing the incorrect-block tag, durability,
 * mining speed, attack bonus, enchantability and repair tag in that order; IRON, for example,
 * gives 250 durability, speed 6.0 and enchantability 14. GlassCutterInteractions lets only DIAMOND
 * and NETHERITE break budding amethyst, comparing by reference, so items must be built with these
 * exact instances.
 */
package org.ixlafen.coktools.glass_cutter;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ToolMaterial;

public class Glass_CutterTiers {
    public static final ToolMaterial COPPER = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            184,
            5.0f,
            1.0f,
            6,
            ItemTags.COPPER_TOOL_MATERIALS);

    public static final ToolMaterial STONE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            131,
            4.0f,
            0.0f,
            5,
            ItemTags.PLANKS);

    public static final ToolMaterial IRON = new ToolMaterial(
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            250,
            6.0f,
            1.0f,
            14,
            ItemTags.IRON_TOOL_MATERIALS);

    public static final ToolMaterial GOLD = new ToolMaterial(
            BlockTags.INCORRECT_FOR_GOLD_TOOL,
            32,
            12.0f,
            0.0f,
            22,
            ItemTags.GOLD_TOOL_MATERIALS);

    public static final ToolMaterial DIAMOND = new ToolMaterial(
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            1561,
            8.0f,
            2.0f,
            10,
            ItemTags.DIAMOND_TOOL_MATERIALS);

    public static final ToolMaterial NETHERITE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            2031,
            15.0f,
            3.0f,
            15,
            ItemTags.NETHERITE_TOOL_MATERIALS);
}
