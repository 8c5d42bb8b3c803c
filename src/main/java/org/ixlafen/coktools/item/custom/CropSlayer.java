/*
 * Implements a hoe whose breaks of crops and bushes are taken over by a global block-break
 * listener. The listener cancels the normal break, then either harvests every fully grown crop in
 * a 3×3×3 cube around the target or clears every non-crop bush in a 5×5×5 cube, with breakBlock
 * spawning the drops. Harvested crop positions are kept as HarvestTarget records and replanted
 * later on the server thread, each spending one matching seed unless the player is in creative
 * mode. A sweep that breaks anything costs one durability and starts a short item cooldown.
 */
package org.ixlafen.coktools.item.custom;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * A hoe that harvests any fully-grown CropBlock around the broken one,
 * breaking it for drops and re-planting the seed, or clears nearby bushes.
 */
public class CropSlayer extends HoeItem {
    /**
     * Radii are half-widths: radius 1 scans offsets −1..1 on each axis, 27 positions, and radius 2
     * scans −2..2, 125 positions.
     */
    private static final int CROP_RADIUS_XZ    = 1;
    private static final int CROP_RADIUS_Y     = 1;
    private static final int BUSH_RADIUS_XZ    = 2;
    private static final int BUSH_RADIUS_Y     = 2;
    /**
     * At the normal 20 ticks per second, 10 ticks is half a second.
     */
    private static final int COOLDOWN          = 10;  // Ticks of cooldown

    public CropSlayer(Tier tier, Properties settings) {
        super(tier, settings);
    }

    // 1) Listen for every BreakEvent, click or otherwise
    static {
        // Registration happens when the class is initialised, so a single listener sees every
        // break on the event bus, not only breaks made with this item; the checks below filter
        // them.
        NeoForge.EVENT_BUS.addListener(CropSlayer::onAnyPlantBreak);
    }

    public static void onAnyPlantBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Level world    = player.level();
        // Work is done only on the server side, which owns the block changes and drops.
        if (world.isClientSide) return;

        ItemStack tool = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (!(tool.getItem() instanceof CropSlayer)) return;

        BlockPos center     = event.getPos();
        BlockState centerBS = world.getBlockState(center);
        boolean hitIsCrop   = centerBS.getBlock() instanceof CropBlock;
        boolean hitIsBush   = centerBS.getBlock() instanceof BushBlock;
        // A crop or bush hit with this tool is always cancelled, even when nothing gets harvested,
        // so an unripe crop at the centre is not broken.
        if (!hitIsCrop && !hitIsBush) return;

        // 3) Cancel immediate break
        event.setCanceled(true);

        // 4) Swing animation
        player.swing(InteractionHand.MAIN_HAND);

        Set<BlockPos> harvested = new HashSet<>();
        List<HarvestTarget> cropsToReplant = new ArrayList<>();

        // === CROP HARVEST ===
        if (hitIsCrop) {
            // Scan 3×3×3
            for (int dx = -CROP_RADIUS_XZ; dx <= CROP_RADIUS_XZ; dx++)
                for (int dy = -CROP_RADIUS_Y; dy <= CROP_RADIUS_Y; dy++)
                    for (int dz = -CROP_RADIUS_XZ; dz <= CROP_RADIUS_XZ; dz++) {
                        BlockPos pos    = center.offset(dx, dy, dz);
                        BlockState bs   = world.getBlockState(pos);
                        // Only crops whose age has reached getMaxAge are taken; the centre counts
                        // too, since offset 0,0,0 is part of the scan.
                        if (isFullyGrown(bs)) {
                            CropBlock crop = (CropBlock) bs.getBlock();
                            // The seed is read before breaking, from the crop's clone item, and is
                            // the item consumeOneSeed later looks for in the inventory.
                            Item seed      = crop.getCloneItemStack(world, pos, bs).getItem();
                            cropsToReplant.add(new HarvestTarget(pos, crop, seed));
                            breakBlock(world, pos, bs, player, tool);
                            harvested.add(pos);
                        }
                    }
        }
        // === BUSH SWEEP ===
        else if (hitIsBush) {
            // Scan 5×5×5
            for (int dx = -BUSH_RADIUS_XZ; dx <= BUSH_RADIUS_XZ; dx++)
                for (int dy = -BUSH_RADIUS_Y; dy <= BUSH_RADIUS_Y; dy++)
                    for (int dz = -BUSH_RADIUS_XZ; dz <= BUSH_RADIUS_XZ; dz++) {
                        BlockPos pos  = center.offset(dx, dy, dz);
                        BlockState bs = world.getBlockState(pos);
                        // Crops are left to the harvest path, so unripe ones survive a sweep.
                        if (bs.getBlock() instanceof BushBlock && !(bs.getBlock() instanceof CropBlock)) {
                            breakBlock(world, pos, bs, player, tool);
                            harvested.add(pos);
                        }
                    }
        }

        // 6) Durability & cooldown
        if (!harvested.isEmpty()) {
            // Durability and cooldown are charged once per event, whatever the number of blocks
            // broken.
            tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
            player.getCooldowns().addCooldown(tool.getItem(), COOLDOWN);
        }

        // 7) Re-plant crops through the server executor
        if (!cropsToReplant.isEmpty() && world instanceof ServerLevel slevel) {
            // Targets whose position is not plain air at this point are dropped from replanting.
            List<HarvestTarget> finalReplantTargets = cropsToReplant.stream()
                    .filter(ht -> slevel.getBlockState(ht.pos).is(Blocks.AIR))
                    .collect(Collectors.toList());
            // Replanting is queued on the server executor rather than done inside the event; each
            // target costs one seed unless the player is in creative mode, and a target with no
            // seed found stays empty.
            slevel.getServer().execute(() -> {
                for (HarvestTarget ht : finalReplantTargets) {
                    if (player.isCreative() || consumeOneSeed(player, ht.seed)) {
                        slevel.setBlockAndUpdate(ht.pos, ht.crop.defaultBlockState());
                    }
                }
            });
        }
    }

    // — Helpers —

    private static boolean isFullyGrown(BlockState bs) {
        if (!(bs.getBlock() instanceof CropBlock crop)) return false;
        IntegerProperty ageProp = findAgeProperty(crop);
        // A crop with no integer property named age never counts as fully grown.
        return ageProp != null && bs.getValue(ageProp) >= crop.getMaxAge();
    }

    /** Finds whatever state property is named "age" and is an IntegerProperty */
    private static IntegerProperty findAgeProperty(CropBlock crop) {
        for (Property<?> prop : crop.getStateDefinition().getProperties()) {
            if ("age".equals(prop.getName()) && prop instanceof IntegerProperty ip) {
                return ip;
            }
        }
        return null;
    }

    private static void breakBlock(Level world, BlockPos pos, BlockState bs, Player player, ItemStack tool) {
        // Drops are rolled with the player and tool in the loot context and no block entity; flag
        // 3 then replaces the block with air, updating neighbours and resending it to clients.
        Block.dropResources(bs, world, pos, null, player, tool);
        world.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    private static boolean consumeOneSeed(Player player, Item seed) {
        // Slots are searched in inventory index order and the first stack holding the seed item
        // loses one; false means no slot matched and the crop is not replanted.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack slot = player.getInventory().getItem(i);
            if (slot.getItem() == seed) {
                slot.shrink(1);
                return true;
            }
        }
        return false;
    }

    /**
     * Holds what replanting one position needs: where it is, which crop's default state to place,
     * and which seed to pay with.
     */
    private static class HarvestTarget {
        final BlockPos pos;
        final CropBlock crop;
        final Item seed;

        HarvestTarget(BlockPos pos, CropBlock crop, Item seed) {
            this.pos  = pos;
            this.crop = crop;
            this.seed = seed;
        }
    }
}
