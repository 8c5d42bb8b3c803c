/*
 * A pickaxe-like item that stores TNT fuel in the stack's CONTAINER data component. getFuel,
 * consumeFuel and addFuel each read copies of the stored items, change those copies and write a
 * new component back onto the stack. Sneak-using the item opens a one-slot fuel menu on the
 * server, prefilled from the component. Mined positions come from GetHammer9x9x9 through
 * getHammer9x9x9Blocks.
 */
package org.ixlafen.coktools.hammer_9x9x9;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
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
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.ixlafen.coktools.util.MenuTypeService;
import org.ixlafen.library.util.TooltipWrap;

public class Hammer_9x9x9 extends Item {
    /**
     * The cap on reported fuel in getFuel, the limit on what addFuel accepts, and the denominator
     * of the tooltip colour scale.
     */
    private static final int MAX_TNT = 64;

    public Hammer_9x9x9(Properties properties) {
        super(properties);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        // Blocks outside the pickaxe tag break at 1.0 and, per isCorrectToolForDrops, give no
        // tool-gated drops.
        return state.is(BlockTags.MINEABLE_WITH_PICKAXE) ? ToolMaterial.NETHERITE.speed() : 1.0F;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.is(BlockTags.MINEABLE_WITH_PICKAXE);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.breaks_9x9x9_area").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.consumes_tnt_fuel").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.shift_disable_area").withStyle(ChatFormatting.GOLD));

        int fuel = getFuel(stack);
        ChatFormatting fuelColor = getFuelColor(fuel, MAX_TNT);
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.tnt_fuel", fuel, MAX_TNT).withStyle(fuelColor));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Sneaking returns SUCCESS on both sides so the click is consumed, but the menu opens only
        // on the server side; a plain use returns PASS so other handling can run.
        if (player.isShiftKeyDown()) {
            if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
                openFuelGui(serverPlayer, stack);
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    private void openFuelGui(ServerPlayer player, ItemStack stack) {
        // The slot is matched by object identity, not equality, so it stays -1 when no inventory
        // slot holds this exact stack instance; the value is passed on to the menu.
        int hammerSlot = -1;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            if (player.getInventory().getItem(i) == stack) {
                hammerSlot = i;
                break;
            }
        }

        // A final copy is needed because the anonymous MenuProvider captures it.
        final int slot = hammerSlot;

        MenuProvider menuProvider = new MenuProvider() {
            @Override
            public Component getDisplayName() {
                return Component.literal("Hammer 9x9x9 Fuel");
            }

            @Override
            public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player p) {
                Container fuelContainer = new SimpleContainer(1);

                ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
                if (contents != null && !contents.nonEmptyItemCopyStream().toList().isEmpty()) {
                    List<ItemStack> items = contents.itemCopies().toList();
                    // Only the first stored entry is checked; if it is not TNT the slot opens
                    // empty even when later entries hold TNT.
                    if (!items.isEmpty() && items.get(0).is(Items.TNT)) {
                        fuelContainer.setItem(0, items.get(0).copy());
                    }
                }

                return new Hammer9x9x9Menu(containerId, playerInventory, fuelContainer, stack, slot);
            }
        };

        MenuTypeService.INSTANCE.openMenu(player, menuProvider);
    }

    public static int getFuel(ItemStack stack) {
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        if (contents == null) {
            return 0;
        }

        int tntCount = 0;
        // Sums TNT over all entries before clamping, e.g. entries of 40 and 30 give 70, reported
        // as 64.
        for (ItemStack item : contents.itemCopies().toList()) {
            if (item.is(Items.TNT)) {
                tntCount += item.getCount();
            }
        }
        return Math.min(tntCount, MAX_TNT);
    }

    public static boolean consumeFuel(ItemStack stack) {
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        if (contents == null) {
            return false;
        }

        // A mutable list is needed because the shrunk entry must be written back as a new
        // component; without TNT the stack is left untouched and false is returned.
        List<ItemStack> items = new ArrayList<>(contents.itemCopies().toList());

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
        if (!tntStack.is(Items.TNT)) {
            return false;
        }

        // Example: with 60 fuel stored and a stack of 10 TNT offered, toAdd is min(10, 4) = 4, the
        // offered stack drops to 6 and the first TNT entry grows by 4.
        int currentFuel = getFuel(stack);
        if (currentFuel >= MAX_TNT) {
            return false;
        }

        ItemContainerContents contents = stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        List<ItemStack> items = new ArrayList<>(contents.itemCopies().toList());

        int toAdd = Math.min(tntStack.getCount(), MAX_TNT - currentFuel);
        // The caller's stack is reduced in place, so the TNT taken leaves the player's item before
        // the hammer's component is written.
        tntStack.shrink(toAdd);

        boolean added = false;
        for (ItemStack item : items) {
            if (item.is(Items.TNT)) {
                item.grow(toAdd);
                added = true;
                break;
            }
        }

        if (!added) {
            // With no TNT entry yet, for example on an empty component, the fuel becomes a new
            // appended entry.
            items.add(new ItemStack(Items.TNT, toAdd));
        }

        stack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
        return true;
    }

    private static ChatFormatting getFuelColor(int fuel, int maxFuel) {
        // Colour bands over fuel / 64: 16 gives 0.25, red; 17 gives about 0.27, gold; 48 gives
        // 0.75, yellow; 49 and up is green.
        if (fuel == 0) return ChatFormatting.RED;
        float percentage = (float) fuel / maxFuel;
        if (percentage <= 0.25f) return ChatFormatting.RED;
        if (percentage <= 0.5f) return ChatFormatting.GOLD;
        if (percentage <= 0.75f) return ChatFormatting.YELLOW;
        return ChatFormatting.GREEN;
    }

    public static List<BlockPos> getHammer9x9x9Blocks(BlockPos origin, Direction faceDirection, Player player) {
        return GetHammer9x9x9.getHammer9x9x9Blocks(origin, faceDirection, player);
    }
}
