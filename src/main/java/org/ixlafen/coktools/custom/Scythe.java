/*
 * Scythe is an item whose static tryHarvestArea, run on the server with a scythe in the main hand
 * against a plant or sugarcane block, works through three passes around that block. Mature crops
 * in a 3x3x3 cube are harvested and replanted when a matching seed can be taken from the player.
 * Sugarcane columns in a 5x5 footprint are cut down to their bottom block. Other vegetation in a
 * 5x5x5 cube is broken, while sweet berry bushes are only picked. A shared set of handled
 * positions keeps the last pass off blocks already dealt with and decides whether the tool loses
 * durability.
 */
package org.ixlafen.coktools.custom;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

import org.ixlafen.coktools.util.ExtraSlotsAccessor;
import org.ixlafen.coktools.util.ExtraSlotsService;
import org.ixlafen.library.util.TooltipWrap;

public class Scythe extends Item {
    /**
     * Radii are half-widths: radius 1 spans offsets -1..1, or 3 blocks per axis, and radius 2
     * spans 5, so the bush pass scans 5*5*5 = 125 positions.
     */
    private static final int CROP_RADIUS_XZ = 1;
    private static final int CROP_RADIUS_Y = 1;
    private static final int BUSH_RADIUS_XZ = 2;
    private static final int BUSH_RADIUS_Y = 2;

    public Scythe(Properties settings) {
        super(settings);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.harvests_crops_3x3").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.breaks_bushes_5x5").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.auto_replants_crops").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.requires_crop_seeds").withStyle(ChatFormatting.GOLD));
    }

    /**
     * Returns false without acting on the client, when the main-hand item is not a Scythe, or when
     * the block at center is neither a VegetationBlock nor sugarcane; otherwise returns true even
     * if nothing ended up harvested.
     */
    public static boolean tryHarvestArea(Level world, BlockPos center, Player player) {
        if (world.isClientSide()) return false;

        ItemStack tool = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (!(tool.getItem() instanceof Scythe)) return false;

        BlockState centerBS = world.getBlockState(center);
        boolean hitIsPlant = centerBS.getBlock() instanceof VegetationBlock || centerBS.getBlock() instanceof SugarCaneBlock;
        if (!hitIsPlant) return false;

        player.swing(InteractionHand.MAIN_HAND, SwingAnimation.DEFAULT, true);

        // Collects every position any pass handled; the last pass skips these, and a non-empty set
        // costs the tool one durability point at the end.
        Set<BlockPos> harvested = new HashSet<>();

        // Harvest crops in 3x3x3 cube (not sugarcane)
        for (int dx = -CROP_RADIUS_XZ; dx <= CROP_RADIUS_XZ; dx++) {
            for (int dy = -CROP_RADIUS_Y; dy <= CROP_RADIUS_Y; dy++) {
                for (int dz = -CROP_RADIUS_XZ; dz <= CROP_RADIUS_XZ; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    BlockState bs = world.getBlockState(pos);
                    if (isFullyGrown(bs)) {
                        Block block = bs.getBlock();

                        // Determine seed item from vanilla mapping
                        Item seed = bs.getCloneItemStack(world, pos, false).getItem();

                        // Drop resources first
                        Block.dropResources(bs, world, pos, null, player, tool);

                        // Replant or clear
                        BlockState finalState;
                        // Creative players replant for free; otherwise one matching seed must be
                        // found, and without one the spot is left as air. Replanting uses the
                        // default state, which is the youngest age.
                        if (player.isCreative() || consumeOneSeed(player, seed)) {
                            finalState = block.defaultBlockState();
                        } else {
                            finalState = Blocks.AIR.defaultBlockState();
                        }
                        // Flag 3 both notifies neighbours and sends the change to clients.
                        world.setBlock(pos, finalState, 3);
                        harvested.add(pos);
                    }
                }
            }
        }

        // Harvest sugarcane columns in a 5x5 area, leaving the base block
        for (int dx = -BUSH_RADIUS_XZ; dx <= BUSH_RADIUS_XZ; dx++) {
            for (int dz = -BUSH_RADIUS_XZ; dz <= BUSH_RADIUS_XZ; dz++) {
                // Finds the first cane in this column within the vertical range; the walks below
                // then extend past that range in both directions, so a tall column is cut whole.
                BlockPos anchor = null;
                for (int dy = -BUSH_RADIUS_Y; dy <= BUSH_RADIUS_Y; dy++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    if (world.getBlockState(pos).getBlock() instanceof SugarCaneBlock) { anchor = pos; break; }
                }
                if (anchor == null) continue;
                BlockPos base = anchor; while (world.getBlockState(base.below()).getBlock() instanceof SugarCaneBlock) base = base.below();
                BlockPos top = anchor; while (world.getBlockState(top.above()).getBlock() instanceof SugarCaneBlock) top = top.above();
                // A single-block cane has nothing above its base to cut and is only recorded as
                // handled.
                if (top.equals(base)) { harvested.add(base); continue; }
                // Breaks from the top down to just above the base; for example base at y=64 and
                // top at y=66 breaks 66 and 65 and leaves 64 to regrow.
                for (BlockPos pos = top; !pos.equals(base); pos = pos.below()) {
                    breakBlock(world, pos, world.getBlockState(pos), player, tool);
                    harvested.add(pos);
                }
                harvested.add(base);
            }
        }

        // Break generic vegetation & bushes
        for (int dx = -BUSH_RADIUS_XZ; dx <= BUSH_RADIUS_XZ; dx++) {
            for (int dy = -BUSH_RADIUS_Y; dy <= BUSH_RADIUS_Y; dy++) {
                for (int dz = -BUSH_RADIUS_XZ; dz <= BUSH_RADIUS_XZ; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    // Skips positions already handled, including replanted crops and sugarcane
                    // bases.
                    if (harvested.contains(pos)) continue;
                    BlockState bs = world.getBlockState(pos);
                    Block block = bs.getBlock();

                    // Berry bush: harvest only
                    if (block instanceof SweetBerryBushBlock) {
                        // Bushes are picked, never broken; one too young to pick is left
                        // unrecorded.
                        if (tryHarvestBerryBush(world, pos, bs)) {
                            harvested.add(pos);
                        }
                        continue;
                    }

                    // Skip stems explicitly
                    if (block instanceof StemBlock || block instanceof AttachedStemBlock) continue;

                    // Determine targeted classes using abstract categories
                    boolean isVegetation = block instanceof VegetationBlock;
                    boolean isCrop = block instanceof CropBlock || block instanceof NetherWartBlock;
                    boolean isCane = block instanceof SugarCaneBlock;

                    // Crops and sugarcane are handled by the passes above
                    if (!isVegetation || isCrop || isCane) continue;

                    breakBlock(world, pos, bs, player, tool);
                    harvested.add(pos);
                }
            }
        }

        if (!harvested.isEmpty()) {
            // One durability point per call, however many blocks were handled.
            tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
        }
        return true;
    }

    /**
     * Only crop and nether wart blocks can qualify; the state's age must reach the largest value
     * its age property allows, e.g. 7 for a property ranging 0..7. A block with no such property
     * never counts as grown.
     */
    private static boolean isFullyGrown(BlockState bs) {
        Block block = bs.getBlock();
        if (!(block instanceof CropBlock) && !(block instanceof NetherWartBlock)) return false;
        IntegerProperty ageProp = findAgeProperty(block);
        if (ageProp == null) return false;
        int maxAge = Collections.max(ageProp.getPossibleValues());
        return bs.getValue(ageProp) >= maxAge;
    }

    /**
     * Looks the property up by the name "age" rather than a class constant, so any crop subclass
     * using that name is covered; returns null when none matches.
     */
    private static IntegerProperty findAgeProperty(Block block) {
        for (Property<?> prop : block.getStateDefinition().getProperties()) {
            if ("age".equals(prop.getName()) && prop instanceof IntegerProperty ip) return ip;
        }
        return null;
    }

    private static void breakBlock(Level world, BlockPos pos, BlockState bs, Player player, ItemStack tool) {
        Block.dropResources(bs, world, pos, null, player, tool);
        world.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /**
     * Bushes at age 0 or 1 yield nothing and return false. The count is 1, plus 0 or 1 at random,
     * plus 1 at age 3: age 2 gives 1–2 berries, age 3 gives 2–3. Pitch varies between 0.8 and 1.2.
     */
    private static boolean tryHarvestBerryBush(Level world, BlockPos pos, BlockState bs) {
        int age = bs.getValue(SweetBerryBushBlock.AGE);
        if (age <= 1) return false;
        int count = 1 + world.getRandom().nextInt(2) + (age >= 3 ? 1 : 0);
        Block.popResource(world, pos, new ItemStack(Items.SWEET_BERRIES, count));
        world.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS, 1.0F, 0.8F + world.getRandom().nextFloat() * 0.4F);
        // Reduce age to 1
        world.setBlock(pos, bs.setValue(SweetBerryBushBlock.AGE, 1), 2);
        return true;
    }

    /**
     * Searches the main inventory first, then any extra slots, and takes one item from the first
     * slot whose Item matches; item components are not compared.
     */
    private static boolean consumeOneSeed(Player player, Item seed) {
        // Inventory
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack slot = player.getInventory().getItem(i);
            if (slot.getItem() == seed) { slot.shrink(1); return true; }
        }
        // Extra inventory
        ExtraSlotsAccessor extra = ExtraSlotsService.INSTANCE.get(player);
        if (extra != null) {
            for (int i = 0; i < extra.getSlots(); i++) {
                ItemStack slot = extra.getStackInSlot(i);
                // The shrunk stack is written back so the extra-slot holder registers the change.
                if (slot.getItem() == seed) { slot.shrink(1); extra.setStackInSlot(i, slot); return true; }
            }
        }
        return false;
    }
}
