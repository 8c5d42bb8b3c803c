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
import net.minecraft.world.item.ToolMaterial;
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
 * Scythe
 *
 * - harvest mature crops 3×3×3 (1 block around) and replant them
 * - break any plant-like blocks (bushes, flowers, instant-break) 5×5×5 (2 blocks around)
 * - consume one seed when replanting; if player has no seed, crop remains harvested but not replanted
 */
public class Scythe extends HoeItem {
    /**
     * Crop harvest reaches 1 block each way, which makes a 3×3×3 cube.
     */
    private static final int CROP_RADIUS_XZ = 1;
    private static final int CROP_RADIUS_Y  = 1;

    private static final int BUSH_RADIUS_XZ = 2;
    private static final int BUSH_RADIUS_Y  = 2;

    /**
     * Cooldown in ticks: half a second at 20 ticks per second.
     */
    private static final int COOLDOWN = 10;

    public Scythe(ToolMaterial toolMaterial, Item.Properties settings) {
        // HoeItem constructor signature: (ToolMaterial, attackDamage, attackSpeed, Item.Properties)
        super(toolMaterial, toolMaterial.attackDamageBonus(), -3F, settings);
    }

    /**
     * Sees every block break by any player, but only a Scythe in the main hand acts. The static
     * block at the end of this class registers it.
     */
    public static void onAnyPlantBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Level world = player.level();

        // On client do nothing
        if (world.isClientSide()) {
            return;
        }

        ItemStack tool = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (!(tool.getItem() instanceof Scythe)) {
            return;
        }

        BlockPos center = event.getPos();
        BlockState centerBS = world.getBlockState(center);

        // What the player actually hit
        boolean hitIsCrop = centerBS.getBlock() instanceof CropBlock;
        boolean hitIsBush = centerBS.getBlock() instanceof BushBlock;
        // Any block with zero destroy speed counts, not only plants.
        boolean hitIsInstantBreak = !centerBS.isAir() && centerBS.getDestroySpeed(world, center) == 0.0f;

        // If it is not something the scythe should handle from clicking, ignore
        if (!hitIsCrop && !hitIsBush && !hitIsInstantBreak) {
            return;
        }

        // Single coordinated flow:
        // - Do not rely on other handlers (so we cancel the original event)
        // - Harvest only mature crops (age == max)
        // - Break only bushes / instant-break blocks (do not break crops elsewhere)
        // - Collect crops to replant (crop block and its seed item)
        // - Apply a single cooldown, and a single tool durability hit
        // - Replant through the server executor
        event.setCanceled(true);
        // The event is cancelled, so the hit block breaks only if one of the loops below breaks
        // it. An immature crop hit directly stays in place.
        player.swing(InteractionHand.MAIN_HAND);

        Set<BlockPos> harvested = new HashSet<>();
        List<HarvestTarget> cropsToReplant = new ArrayList<>();

        // CROPS: 3x3x3
        for (int dx = -CROP_RADIUS_XZ; dx <= CROP_RADIUS_XZ; dx++) {
            for (int dy = -CROP_RADIUS_Y; dy <= CROP_RADIUS_Y; dy++) {
                for (int dz = -CROP_RADIUS_XZ; dz <= CROP_RADIUS_XZ; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    BlockState bs = world.getBlockState(pos);
                    if (isFullyGrown(bs)) {
                        // The cast holds because isFullyGrown is true only for a CropBlock.
                        CropBlock crop = (CropBlock) bs.getBlock();

                        // The seed item is read from the grown state before the block is broken.
                        Item seed = crop.getCloneItemStack(world, pos, bs, false, player).getItem();

                        cropsToReplant.add(new HarvestTarget(pos, crop, seed));
                        // No durability is charged per block; the single charge comes below.
                        breakBlock(world, pos, bs, player, tool);
                        harvested.add(pos);
                    }
                }
            }
        }

        // Bushes / special breaks: 5x5x5
        for (int dx = -BUSH_RADIUS_XZ; dx <= BUSH_RADIUS_XZ; dx++) {
            for (int dy = -BUSH_RADIUS_Y; dy <= BUSH_RADIUS_Y; dy++) {
                for (int dz = -BUSH_RADIUS_XZ; dz <= BUSH_RADIUS_XZ; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    // skip blocks we already harvested
                    if (harvested.contains(pos)) continue;

                    BlockState bs = world.getBlockState(pos);
                    boolean isBush = bs.getBlock() instanceof BushBlock;
                    boolean isInstantBreak = !bs.isAir() && bs.getDestroySpeed(world, pos) == 0.0f;
                    // Crops are excluded here, so immature crops in range survive.
                    boolean isCrop = bs.getBlock() instanceof CropBlock;

                    // Do NOT break crops from wide scan. Crops were handled via cropsToReplant.
                    if ((isBush || isInstantBreak) && !isCrop) {
                        breakBlock(world, pos, bs, player, tool);
                        harvested.add(pos);
                    }
                }
            }
        }

        // Durability + cooldown (only once for the whole operation if we actually did something)
        if (!harvested.isEmpty()) {
            // one durability point for the whole action
            tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
            // The cooldown goes on the scythe item and blocks the next harvest for COOLDOWN ticks.
            player.getCooldowns().addCooldown(tool, COOLDOWN);
        }

        // Replant crops through a single server runnable.
        // But first filter cropsToReplant to remove positions that are no longer air
        if (!cropsToReplant.isEmpty() && world instanceof ServerLevel slevel) {
            // filter list of targets so we only replant where space is still air
            List<HarvestTarget> finalReplantTargets = cropsToReplant.stream()
                    .filter(ht -> {
                        BlockState at = slevel.getBlockState(ht.pos);
                        // Only plain air qualifies; a cell filled since the harvest is skipped.
                        return at.is(Blocks.AIR);
                    })
                    .collect(Collectors.toList());

            // Offload seed removal and replant to the server executor
            slevel.getServer().execute(() -> {
                // Each target consumes its own seed. A player with three seeds and five targets
                // replants the first three in scan order.
                for (HarvestTarget ht : finalReplantTargets) {
                    // creative replants for free; otherwise a seed must be removed first
                    if (player.isCreative() || consumeOneSeed(player, ht.seed)) {
                        // place the crop's default (freshly planted) state
                        slevel.setBlockAndUpdate(ht.pos, ht.crop.defaultBlockState());
                    }
                }
            });
        }
    }

    private static boolean isFullyGrown(BlockState bs) {
        if (bs.getBlock() instanceof CropBlock crop) {
            IntegerProperty ageProp = findAgeProperty(crop);
            // Crops without an integer property named "age" never count as grown.
            return ageProp != null && bs.getValue(ageProp) >= crop.getMaxAge();
        }
        return false;
    }

    private static IntegerProperty findAgeProperty(CropBlock crop) {
        for (Property<?> prop : crop.getStateDefinition().getProperties()) {
            if ("age".equals(prop.getName()) && prop instanceof IntegerProperty ip) {
                return ip;
            }
        }
        return null;
    }

    private static void breakBlock(Level world, BlockPos pos, BlockState bs, Player player, ItemStack tool) {
        // Drop resources using the block's own loot logic, then clear the block
        Block.dropResources(bs, world, pos, null, player, tool);
        // Flag 3 both updates neighbours and sends the change to clients.
        world.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /**
     * Tries to remove one seed of `seed` from player's inventory.
     * Returns true if a seed was removed (and consumed).
     */
    private static boolean consumeOneSeed(Player player, Item seed) {
        for (int i = 0; i < player.getInventory().getContainerSize(); ++i) {
            ItemStack slot = player.getInventory().getItem(i);
            // Needs an exact item match; the first matching slot in container order is used.
            if (slot.getItem() == seed) {
                slot.shrink(1);
                return true;
            }
        }

        return false;
    }

    // Small holder for harvest + replant targets
    private static class HarvestTarget {
        final BlockPos pos;
        final CropBlock crop;
        final Item seed;

        HarvestTarget(BlockPos pos, CropBlock crop, Item seed) {
            this.pos = pos;
            this.crop = crop;
            this.seed = seed;
        }
    }

    static {
        // Registration happens once, when the class is first initialised.
        NeoForge.EVENT_BUS.addListener(Scythe::onAnyPlantBreak);
    }
}
