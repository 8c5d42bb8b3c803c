/*
 * Defines seven ToolMaterial constants whose durability is a base figure times 25, in plain int
 * arithmetic. The blocked-block tag, speed, attack bonus, enchantability and repair tag match the
 * 3x3x1 and 5x5x1 tier classes except for that multiplier.
 */
package org.ixlafen.coktools.hammer_5x5x5;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ToolMaterial;

public class Hammer5x5x5Tiers {
    /**
     * Durability 59 * 25 = 1475, folded to a constant when compiled.
     */
    public static final ToolMaterial WOOD = new ToolMaterial(
            BlockTags.INCORRECT_FOR_WOODEN_TOOL,
            59 * 25,
            2.0F,
            0.0F,
            15,
            ItemTags.LOGS_THAT_BURN
    );

    /**
     * Copper shares STONE's tag of blocks it cannot harvest; durability is 184 * 25 = 4600.
     */
    public static final ToolMaterial COPPER = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            184 * 25,
            5.0F,
            1.5F,
            6,
            ItemTags.COPPER_TOOL_MATERIALS
    );

    public static final ToolMaterial STONE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            131 * 25,
            4.0F,
            1.0F,
            5,
            ItemTags.PLANKS
    );

    public static final ToolMaterial IRON = new ToolMaterial(
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            250 * 25,
            6.0F,
            2.0F,
            14,
            ItemTags.IRON_TOOL_MATERIALS
    );

    public static final ToolMaterial DIAMOND = new ToolMaterial(
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            1561 * 25,
            8.0F,
            3.0F,
            10,
            ItemTags.DIAMOND_TOOL_MATERIALS
    );

    /**
     * Lowest durability here, 32 * 25 = 800, paired with the highest speed and enchantability.
     */
    public static final ToolMaterial GOLD = new ToolMaterial(
            BlockTags.INCORRECT_FOR_GOLD_TOOL,
            32 * 25,
            12.0F,
            0.0F,
            22,
            ItemTags.GOLD_TOOL_MATERIALS
    );

    /**
     * Largest durability here, 2031 * 25 = 50775, still far inside int range.
     */
    public static final ToolMaterial NETHERITE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            2031 * 25,
            9.0F,
            4.0F,
            15,
            ItemTags.NETHERITE_TOOL_MATERIALS
    );
}
