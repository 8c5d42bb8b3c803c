/*
 * Places the concrete mixer block like any BlockItem and adds fixed English tooltip lines on what
 * it converts and how long water fuel lasts.
 */
package org.ixlafen.coktools.concrete_mixer;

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
 * Custom BlockItem for the Concrete Mixer.
 */
public class ConcreteMixerBlockItem extends BlockItem {
    public ConcreteMixerBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        // The base tooltip lines come first. The five description lines follow in order, each
        // passed through TooltipWrap.append rather than straight to the consumer, all blue and
        // untranslated.
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);
        TooltipWrap.append(consumer, Component.literal("Converts concrete powder to concrete").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.literal("Uses water as fuel").withStyle(ChatFormatting.BLUE));
        // These conversion counts are plain text, not read from the mixer's fuel logic, so they
        // must be edited by hand to stay in step with it.
        TooltipWrap.append(consumer, Component.literal("  • Water Bucket: 100 conversions").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.literal("  • Water Bottle: 20 conversions").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.literal("Works at blast furnace speed").withStyle(ChatFormatting.BLUE));
    }
}
