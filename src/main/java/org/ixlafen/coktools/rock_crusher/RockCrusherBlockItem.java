/*
 * Gives the rock crusher's block item a fixed tooltip. After the inherited hover text, it adds
 * blue lines about fuel and speed, an empty gray spacer line, a gold heading, and gray lines
 * listing the conversion paths. Each line goes through TooltipWrap.append in the order written, so
 * that order is the order shown.
 */
package org.ixlafen.coktools.rock_crusher;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

import org.ixlafen.library.util.TooltipWrap;

/**
 * Only the tooltip differs from a plain BlockItem; placement and everything else come from the
 * superclass.
 */
public class RockCrusherBlockItem extends BlockItem {

    public RockCrusherBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            TooltipDisplay tooltipDisplay,
            Consumer<Component> tooltipComponents,
            TooltipFlag isAdvanced)
    {
        // The inherited lines are added first, so the custom lines always follow them.
        super.appendHoverText(stack, context, tooltipDisplay, tooltipComponents, isAdvanced);
        TooltipWrap.append(tooltipComponents, Component.literal("Progressively crushes rocks").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(tooltipComponents, Component.literal("Uses water as fuel").withStyle(ChatFormatting.BLUE));
        // The two leading spaces and the bullet set the fuel amounts under the line above. These
        // numbers are literal display text and are not read from any crusher value.
        TooltipWrap.append(tooltipComponents, Component.literal("  • Water Bucket: 100 conversions").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(tooltipComponents, Component.literal("  • Water Bottle: 20 conversions").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(tooltipComponents, Component.literal("Works at blast furnace speed").withStyle(ChatFormatting.BLUE));
        // The empty literal only adds a blank line that separates the fuel section from the
        // conversion list.
        TooltipWrap.append(tooltipComponents, Component.literal("").withStyle(ChatFormatting.GRAY));
        // Component.literal text is shown as written rather than looked up as a translation key,
        // so none of these lines change with the game language.
        TooltipWrap.append(tooltipComponents, Component.literal("Conversion Paths:").withStyle(ChatFormatting.GOLD));
        TooltipWrap.append(tooltipComponents, Component.literal("Stone → Cobblestone → Gravel → Sand").withStyle(ChatFormatting.GRAY));
        TooltipWrap.append(tooltipComponents, Component.literal("Deepslate → Cobbled Deepslate → Gravel").withStyle(ChatFormatting.GRAY));
        TooltipWrap.append(tooltipComponents, Component.literal("Nether/Blackstone/Tuff → Gravel → Sand").withStyle(ChatFormatting.GRAY));
        TooltipWrap.append(tooltipComponents, Component.literal("Prismarine → Prismarine Shards (x4)").withStyle(ChatFormatting.GRAY));
        TooltipWrap.append(tooltipComponents, Component.literal("Quartz Block → Quartz (x4)").withStyle(ChatFormatting.GRAY));
        TooltipWrap.append(tooltipComponents, Component.literal("Amethyst Block → Amethyst Shards (x4)").withStyle(ChatFormatting.GRAY));
        TooltipWrap.append(tooltipComponents, Component.literal("Purpur Block → Sand").withStyle(ChatFormatting.GRAY));
        TooltipWrap.append(tooltipComponents, Component.literal("Sandstone → Sand").withStyle(ChatFormatting.GRAY));
    }
}
