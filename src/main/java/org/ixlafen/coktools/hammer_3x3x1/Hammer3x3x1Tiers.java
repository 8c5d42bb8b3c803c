/*
 * Seven ToolMaterial constants for the 3x3x1 hammers, using the same argument order as the glass
 * cutter tiers: incorrect-block tag, durability, speed, attack bonus, enchantability, repair tag.
 * Durability is written as a base value times three, so WOOD gets 59 * 3 = 177, IRON 250 * 3 = 750
 * and NETHERITE 2031 * 3 = 6093. Attack bonuses run from 0.0 for WOOD and GOLD up to 4.0 for
 * NETHERITE.
 */
package org.ixlafen.coktools.hammer_3x3x1;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ToolMaterial;

public class Hammer3x3x1Tiers {
    public static final ToolMaterial WOOD = new ToolMaterial(
            BlockTags.INCORRECT_FOR_WOODEN_TOOL,
            59 * 3,
            2.0f,
            0.0f,
            15,
            ItemTags.LOGS_THAT_BURN);

    public static final ToolMaterial COPPER = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            184 * 3,
            5.0f,
            1.5f,
            6,
            ItemTags.COPPER_TOOL_MATERIALS);

    public static final ToolMaterial STONE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            131 * 3,
            4.0f,
            1.0f,
            5,
            ItemTags.PLANKS);

    public static final ToolMaterial IRON = new ToolMaterial(
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            250 * 3,
            6.0f,
            2.0f,
            14,
            ItemTags.IRON_TOOL_MATERIALS);

    public static final ToolMaterial DIAMOND = new ToolMaterial(
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            1561 * 3,
            8.0f,
            3.0f,
            10,
            ItemTags.DIAMOND_TOOL_MATERIALS);

    public static final ToolMaterial GOLD = new ToolMaterial(
            BlockTags.INCORRECT_FOR_GOLD_TOOL,
            32 * 3,
            12.0f,
            0.0f,
            22,
            ItemTags.GOLD_TOOL_MATERIALS);

    /**
     * Netherite mining speed here is 9.0, against 15.0 for the netherite glass cutter.
     */
    public static final ToolMaterial NETHERITE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            2031 * 3,
            9.0f,
            4.0f,
            15,
            ItemTags.NETHERITE_TOOL_MATERIALS);
}
