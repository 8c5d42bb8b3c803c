// Plain stand-in for the maker's library InfoModEntry, written from CoK Tools' callers; not the real class.
package org.ixlafen.library.infoscreen;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** One mod in the info screen: id, shown name, icon (built when needed) and its page. */
public record InfoModEntry(String modId, Component displayName, Supplier<ItemStack> icon, InfoPage page) {}
