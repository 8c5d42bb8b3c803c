// Plain stand-in for Minecraft's Rarity, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

/** How rare an item is; colours the item's name. */
public enum Rarity {
    COMMON(ChatFormatting.WHITE),
    UNCOMMON(ChatFormatting.YELLOW),
    RARE(ChatFormatting.AQUA),
    EPIC(ChatFormatting.LIGHT_PURPLE);

    private final ChatFormatting color;

    Rarity(ChatFormatting color) {
        this.color = color;
    }

    public ChatFormatting color() {
        return color;
    }
}
