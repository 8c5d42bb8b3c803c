// Plain stand-in for Minecraft's Enchantment, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;

/** An enchantment; enchantments are data-driven and known by their key. */
public final class Enchantment {
    private Enchantment() {
    }

    /** The tooltip line for an enchantment, e.g. "minecraft:silk_touch I". */
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        String name = enchantment.unwrapKey().map(k -> k.location().toString()).orElse("enchantment");
        return Component.literal(name + " " + roman(level)).withStyle(ChatFormatting.GRAY);
    }

    private static String roman(int level) {
        String[] numerals = {"", "I", "II", "III", "IV", "V"};
        return level >= 1 && level <= 5 ? numerals[level] : String.valueOf(level);
    }
}
