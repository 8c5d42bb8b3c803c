// Plain stand-in for the cok_wings mod's WingData, written from CoK Tools' callers; not the real class.
package org.ixlafen.cok_wings.data;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The two extra slots cok_wings gives each player: an elytra slot and an artifact slot. */
public final class WingData {
    private static final Map<Player, ItemStack[]> SLOTS = new WeakHashMap<>();

    private WingData() {
    }

    private static ItemStack[] slots(Player player) {
        return SLOTS.computeIfAbsent(player, p -> new ItemStack[] {ItemStack.EMPTY, ItemStack.EMPTY});
    }

    public static ItemStack getElytra(Player player) {
        return slots(player)[0];
    }

    public static void setElytra(Player player, ItemStack stack) {
        slots(player)[0] = stack == null ? ItemStack.EMPTY : stack;
    }

    public static ItemStack getArtifact(Player player) {
        return slots(player)[1];
    }

    public static void setArtifact(Player player, ItemStack stack) {
        slots(player)[1] = stack == null ? ItemStack.EMPTY : stack;
    }
}
