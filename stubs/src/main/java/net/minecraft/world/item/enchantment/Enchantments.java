// Plain stand-in for Minecraft's Enchantments, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Keys of the enchantments the callers name. */
public final class Enchantments {
    public static final ResourceKey<Enchantment> SILK_TOUCH =
            ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("silk_touch"));

    private Enchantments() {
    }
}
