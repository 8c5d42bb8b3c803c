/*
 * Defines a hammer item that never wears out and instead keeps TNT fuel, capped at 64, in its
 * container data component. Shift-use on the server opens a one-slot fuel menu seeded from that
 * component. getFuel, consumeFuel and addFuel read the component directly, and the last two write
 * a rebuilt list back with stack.set. The block-selection lookup is delegated to GetHammer9x9x9.
 */
package org.ixlafen.coktools.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;

import org.ixlafen.coktools.menu.Hammer9x9x9Menu;
import org.ixlafen.coktools.util.getblocks.GetHammer9x9x9;

public class Hammer_9x9x9 extends Item {

    /**
     * Sets the upper bound on stored TNT, used by the clamp in getFuel and the room check in
     * addFuel.
     */
    private static final int MAX_TNT = 64;

    public Hammer_9x9x9(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false; // no durability — uses TNT as fuel instead
    }

    /**
     * Every damage value is ignored, so the stack stays undamaged even when other code tries to
     * set it.
     */
    @Override
    public void setDamage(ItemStack stack, int damage) {
        // do nothing
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        
        // Shift-use returns SUCCESS on both sides, but only the server opens the menu; plain use
        // returns PASS so other handling continues.
        if (player.isShiftKeyDown()) {
            if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
                openFuelGui(serverPlayer, stack);
            }
            return InteractionResult.SUCCESS;
        }
        
        return InteractionResult.PASS;
    }

    private void openFuelGui(ServerPlayer player, ItemStack stack) {
        int hammerSlot = -1;
        // The slot is found by object identity rather than item type, so it holds the exact stack
        // that was used; it stays -1 when no inventory slot holds that stack.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            if (player.getInventory().getItem(i) == stack) {
                hammerSlot = i;
                break;
            }
        }
        final int slot = hammerSlot;
        
        MenuProvider menuProvider = new MenuProvider() {
            @Override
            public Component getDisplayName() {
                return Component.literal("Hammer 9x9x9 Fuel");
            }

            @Override
            public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player p) {
                // Only the first stored entry is loaded, as a copy, and only when it is TNT; any
                // other entries do not appear in the slot.
                Container fuelContainer = new SimpleContainer(1);
                
                ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
                if (contents != null && !contents.stream().toList().isEmpty()) {
                    List<ItemStack> items = contents.stream().toList();
                    if (!items.isEmpty() && items.get(0).is(Items.TNT)) {
                        fuelContainer.setItem(0, items.get(0).copy());
                    }
                }
                
                return new Hammer9x9x9Menu(containerId, playerInventory, fuelContainer, stack, slot);
            }
        };
        
        player.openMenu(menuProvider);
    }

    public static int getFuel(ItemStack stack) {
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        if (contents == null) return 0;
        
        int tntCount = 0;
        // All TNT entries are summed and the total is clamped, so entries of 40 and 30 report 64.
        for (ItemStack item : contents.stream().toList()) {
            if (item.is(Items.TNT)) {
                tntCount += item.getCount();
            }
        }
        
        return Math.min(tntCount, MAX_TNT);
    }

    /**
     * Removes one TNT from the first non-empty TNT entry and writes the list back; it returns
     * false when there is no container data or no TNT, and the break handler then cancels the
     * break.
     */
    public static boolean consumeFuel(ItemStack stack) {
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        if (contents == null) return false;
        
        List<ItemStack> items = contents.stream().toList();
        
        for (int i = 0; i < items.size(); i++) {
            ItemStack item = items.get(i);
            if (item.is(Items.TNT) && !item.isEmpty()) {
                item.shrink(1);
                stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
                return true;
            }
        }
        
        return false;
    }

    public static boolean addFuel(ItemStack stack, ItemStack tntStack) {
        if (!tntStack.is(Items.TNT)) return false;
        
        int currentFuel = getFuel(stack);
        // A full hammer refuses more TNT and leaves the offered stack untouched.
        if (currentFuel >= MAX_TNT) return false;
        
        ItemContainerContents contents = stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        List<ItemStack> items = new ArrayList<>(contents.stream().toList());
        
        // Only the room that is left is taken from the offered stack: with 50 stored and 20
        // offered, 14 move in and 6 stay in the offered stack.
        int toAdd = Math.min(tntStack.getCount(), MAX_TNT - currentFuel);
        tntStack.shrink(toAdd);
        
        boolean added = false;
        // New TNT merges into the first TNT entry, or becomes a new entry when there is none.
        for (ItemStack item : items) {
            if (item.is(Items.TNT)) {
                item.grow(toAdd);
                added = true;
                break;
            }
        }
        
        if (!added) {
            items.add(new ItemStack(Items.TNT, toAdd));
        }
        
        stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
        
        return true;
    }

    public static List<BlockPos> getHammer9x9x9Blocks(BlockPos origin, Direction faceDirection, Player player) {
        return GetHammer9x9x9.getHammer9x9x9Blocks(origin, faceDirection, player);
    }
}
