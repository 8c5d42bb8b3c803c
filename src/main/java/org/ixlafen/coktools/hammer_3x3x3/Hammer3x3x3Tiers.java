/*
 * Defines seven ToolMaterial constants whose durability is a base figure times 9.0, cast back to
 * int. The other arguments follow ToolMaterial's order: the tag of blocks the tool cannot harvest,
 * then mining speed, attack damage bonus, enchantability and the item tag used for repair.
 */
package org.ixlafen.coktools.hammer_3x3x3;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ToolMaterial;

public class Hammer3x3x3Tiers {
    /**
     * Durability 59 * 9.0 = 531.0, cast to 531; the cast only drops a fractional part, and every
     * product in this class is whole, so nothing is lost.
     */
    public static final ToolMaterial WOOD = new ToolMaterial(
            BlockTags.INCORRECT_FOR_WOODEN_TOOL,
            (int) (59 * 9.0),
            2.0F,
            0.0F,
            15,
            ItemTags.LOGS_THAT_BURN
    );

    /**
     * Copper shares STONE's tag of blocks it cannot harvest; durability is 184 * 9 = 1656.
     */
    public static final ToolMaterial COPPER = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            (int) (184 * 9.0),
            5.0F,
            1.5F,
            6,
            ItemTags.COPPER_TOOL_MATERIALS
    );

    public static final ToolMaterial STONE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_STONE_TOOL,
            (int) (131 * 9.0),
            4.0F,
            1.0F,
            5,
            ItemTags.PLANKS
    );

    public static final ToolMaterial IRON = new ToolMaterial(
            BlockTags.INCORRECT_FOR_IRON_TOOL,
            (int) (250 * 9.0),
            6.0F,
            2.0F,
            14,
            ItemTags.IRON_TOOL_MATERIALS
    );

    public static final ToolMaterial DIAMOND = new ToolMaterial(
            BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            (int) (1561 * 9.0),
            8.0F,
            3.0F,
            10,
            ItemTags.DIAMOND_TOOL_MATERIALS
    );

    /**
     * Lowest durability here (32 * 9 = 288), but the highest speed (12.0) and enchantability (22).
     */
    public static final ToolMaterial GOLD = new ToolMaterial(
            BlockTags.INCORRECT_FOR_GOLD_TOOL,
            (int) (32 * 9.0),
            12.0F,
            0.0F,
            22,
            ItemTags.GOLD_TOOL_MATERIALS
    );

    /**
     * Largest durability here, 2031 * 9 = 18279, far inside int range.
     */
    public static final ToolMaterial NETHERITE = new ToolMaterial(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            (int) (2031 * 9.0),
            9.0F,
            4.0F,
            15,
            ItemTags.NETHERITE_TOOL_MATERIALS
    );
}
