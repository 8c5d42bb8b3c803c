/*
 * Fells a whole tree when a player breaks one log with this item, then clears its leaves and
 * mangrove roots and replants saplings. On the server, mineBlock runs the sequence. scanTree
 * collects the connected logs of the same block and the leaf-like cells touching them, and
 * isValidTree checks size, soil and leaves. Logs are then destroyed at one durability point each.
 * The leaf, root and replant passes run only when every scanned log fell, and they read the world
 * as it is after felling. Each flood fill is capped by MAX_SCAN, so a huge connected structure
 * stops at that many cells.
 */
package org.ixlafen.coktools.custom;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;

import org.ixlafen.library.util.TooltipWrap;

public class Maul extends Item {
    /**
     * Cap shared by the flood fills; scanTree stops at this many logs, and isValidTree refuses a
     * scan that reached it.
     */
    private static final int MAX_SCAN = 1000;
    /**
     * Furthest face-step depth a leaf may be from an edge leaf in scanLeaves; edge leaves sit at
     * depth 0.
     */
    private static final int MAX_LEAF_DEPTH = 5;
    /**
     * Search steps for findClosestReplantSpot; UP is absent, so the search covers the starting
     * layer and cells below it but never climbs.
     */
    private static final Direction[] REPLANT_DIRS = {
        Direction.NORTH,
        Direction.SOUTH,
        Direction.EAST,
        Direction.WEST,
        Direction.DOWN
    };

    /**
     * logs holds the connected cells of the broken log's block; edgeLeaves holds the leaf-like
     * cells in the 26-neighbourhood of any of them, which seed scanLeaves.
     */
    private record TreeScan(Set<BlockPos> logs, Set<BlockPos> edgeLeaves) {
    }

    /**
     * Keyed by exact block, so stripped logs, wood blocks and any unlisted type get no replant;
     * replantSaplings returns silently on a miss.
     */
    private static final Map<Block, Block> LOG_TO_SAPLING = Map.ofEntries(
        Map.entry(Blocks.OAK_LOG, Blocks.OAK_SAPLING),
        Map.entry(Blocks.SPRUCE_LOG, Blocks.SPRUCE_SAPLING),
        Map.entry(Blocks.BIRCH_LOG, Blocks.BIRCH_SAPLING),
        Map.entry(Blocks.JUNGLE_LOG, Blocks.JUNGLE_SAPLING),
        Map.entry(Blocks.ACACIA_LOG, Blocks.ACACIA_SAPLING),
        Map.entry(Blocks.DARK_OAK_LOG, Blocks.DARK_OAK_SAPLING),
        Map.entry(Blocks.MANGROVE_LOG, Blocks.MANGROVE_PROPAGULE),
        Map.entry(Blocks.CHERRY_LOG, Blocks.CHERRY_SAPLING),
        Map.entry(Blocks.PALE_OAK_LOG, Blocks.PALE_OAK_SAPLING),
        Map.entry(Blocks.POPLAR_LOG, Blocks.POPLAR_SAPLING),
        Map.entry(Blocks.CRIMSON_STEM, Blocks.CRIMSON_FUNGUS),
        Map.entry(Blocks.WARPED_STEM, Blocks.WARPED_FUNGUS)
    );

    public Maul(Properties props) {
        super(props);
    }

    /**
     * Adds three translated lines after the default tooltip, blue for features and gold for the
     * sneak override.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.chops_entire_trees").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.auto_replants_saplings").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.translatable("tooltip.coktools.shift_disable_tree_felling").withStyle(ChatFormatting.GOLD));
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level world, BlockState state, BlockPos pos, LivingEntity breaker) {
        // Felling runs only on the server and only for a player; clients and other breakers get
        // the default behaviour.
        if (world.isClientSide() || !(breaker instanceof Player player)) {
            return super.mineBlock(stack, world, state, pos, breaker);
        }

        // Sneaking, or breaking anything that is not a log, falls back to the default, so single
        // blocks break normally.
        if (player.isShiftKeyDown() || !state.is(BlockTags.LOGS)) {
            return super.mineBlock(stack, world, state, pos, breaker);
        }

        // Matching later compares exact blocks, so only logs of the same type as the broken one
        // join the scan.
        Block targetLog = state.getBlock();

        TreeScan scan = scanTree(world, pos, targetLog);
        // A rejected tree returns true without calling super, and no further logs are destroyed.
        if (!isValidTree(world, scan, targetLog, player)) {
            return true;
        }

        Set<BlockPos> felled = new HashSet<>();
        // Each log drops its items and costs one durability; if the stack breaks, the loop stops
        // and the remaining logs stay. HashSet order leaves unspecified which logs those are.
        for (BlockPos logPos : scan.logs) {
            world.destroyBlock(logPos, true, player);
            felled.add(logPos);
            stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
            if (stack.isEmpty()) {
                break;
            }
        }

        // Leaves, roots and replanting run only when the whole tree fell; with 12 logs scanned and
        // the tool breaking after 7, all three are skipped.
        if (felled.size() == scan.logs.size()) {
            for (BlockPos leafPos : scanLeaves(world, scan)) {
                world.destroyBlock(leafPos, true, player);
            }
            
            if (targetLog == Blocks.MANGROVE_LOG) {
                for (BlockPos rootPos : scanRoots(world, scan)) {
                    world.destroyBlock(rootPos, true, player);
                }
            }
            
            replantSaplings(world, player, scan.logs, targetLog, pos);
        }

        return true;
    }

    /**
     * Tagged leaves plus the nether canopy blocks, so crimson and warped stems pass the leaf
     * requirement.
     */
    private boolean isLeafLike(BlockState state) {
        return state.is(BlockTags.LEAVES)
                || state.is(Blocks.NETHER_WART_BLOCK)
                || state.is(Blocks.WARPED_WART_BLOCK)
                || state.is(Blocks.SHROOMLIGHT);
    }

    /**
     * Breadth-first flood fill over the 26 neighbours of each log, keeping only cells whose block
     * equals targetLog.
     */
    private TreeScan scanTree(Level world, BlockPos start, Block targetLog) {
        Set<BlockPos> logs = new HashSet<>();
        Set<BlockPos> edgeLeaves = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        queue.add(start);

        // Seeds same-layer matching logs in the 3x3 around start so side-by-side trunks such as a
        // 2x2 base join at once; start itself is in this ring and gets queued a second time.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos c = start.offset(dx, 0, dz);
                if (world.getBlockState(c).getBlock() == targetLog) {
                    queue.add(c);
                }
            }
        }

        // Checking logs.size() ends the fill at the cap even with cells still queued.
        while (!queue.isEmpty() && logs.size() < MAX_SCAN) {
            BlockPos cur = queue.poll();
            // Enqueueing skips recorded and queued cells, so only a repeated seed is dropped here.
            if (!logs.add(cur)) {
                continue;
            }

            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) {
                            continue;
                        }
                        BlockPos nb = cur.offset(dx, dy, dz);
                        BlockState ns = world.getBlockState(nb);
                        // The logs.size() + queue.size() guard keeps recorded plus pending cells
                        // under MAX_SCAN.
                        if (ns.getBlock() == targetLog && !logs.contains(nb) && !queue.contains(nb)
                                && logs.size() + queue.size() < MAX_SCAN) {
                            queue.add(nb);
                        } else if (isLeafLike(ns)) {
                            edgeLeaves.add(nb);
                        }
                    }
                }
            }
        }

        return new TreeScan(logs, edgeLeaves);
    }

    /**
     * Walks face-connected leaf-like blocks outward from the edge leaves up to MAX_LEAF_DEPTH,
     * then drops leaves near other trees. It runs after the logs are destroyed, so the felled
     * cells are no longer logs and only remaining logs can block a leaf.
     */
    private Set<BlockPos> scanLeaves(Level world, TreeScan scan) {
        Map<BlockPos, Integer> distFromTree = new HashMap<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        
        for (BlockPos leaf : scan.edgeLeaves) {
            distFromTree.put(leaf, 0);
            queue.add(leaf);
        }
        
        // The cap counts every recorded leaf, edge leaves included.
        while (!queue.isEmpty() && distFromTree.size() < MAX_SCAN) {
            BlockPos cur = queue.poll();
            int d = distFromTree.get(cur);

            for (Direction dir : Direction.values()) {
                BlockPos nb = cur.relative(dir);
                // Breadth-first order records each cell once, at its smallest depth, so an
                // already-mapped cell is never revisited.
                if (distFromTree.containsKey(nb)) {
                    continue;
                }
                // Example: from an edge leaf at depth 0, a leaf five face steps away is recorded
                // at depth 5, and one six steps away is never reached.
                if (d + 1 > MAX_LEAF_DEPTH) {
                    continue;
                }

                BlockState ns = world.getBlockState(nb);
                if (isLeafLike(ns)) {
                    distFromTree.put(nb, d + 1);
                    queue.add(nb);
                }
            }
        }
        
        Set<BlockPos> result = new HashSet<>();
        for (Map.Entry<BlockPos, Integer> entry : distFromTree.entrySet()) {
            BlockPos leafPos = entry.getKey();
            
            // Leaves within Manhattan distance 2 of a foreign log are left alone
            boolean tooCloseToAdjacentTree = false;
            // The 5x5x5 cube is scanned, but only offsets with |dx|+|dy|+|dz| <= 2 count; a log at
            // offset (1,1,0) keeps the leaf, while one at (2,1,0) does not.
            for (int dx = -2; dx <= 2 && !tooCloseToAdjacentTree; dx++) {
                for (int dy = -2; dy <= 2 && !tooCloseToAdjacentTree; dy++) {
                    for (int dz = -2; dz <= 2; dz++) {
                        BlockPos checkPos = leafPos.offset(dx, dy, dz);
                        BlockState checkState = world.getBlockState(checkPos);
                        
                        if (checkState.is(BlockTags.LOGS) && !scan.logs.contains(checkPos)) {
                            int dist = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
                            if (dist <= 2) {
                                tooCloseToAdjacentTree = true;
                                // break exits only the dz loop; the flag in the outer loop
                                // conditions ends the rest.
                                break;
                            }
                        }
                    }
                }
            }
            
            if (!tooCloseToAdjacentTree) {
                result.add(leafPos);
            }
        }
        
        return result;
    }

    /**
     * Flood-fills mangrove roots face-connected to the felled trunk positions, capped at MAX_SCAN;
     * a cell can be queued more than once, and roots.add discards the repeats.
     */
    private Set<BlockPos> scanRoots(Level world, TreeScan scan) {
        Set<BlockPos> roots = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        
        for (BlockPos log : scan.logs) {
            for (Direction dir : Direction.values()) {
                BlockPos nb = log.relative(dir);
                if (world.getBlockState(nb).is(Blocks.MANGROVE_ROOTS)) {
                    queue.add(nb);
                }
            }
        }
        
        while (!queue.isEmpty() && roots.size() < MAX_SCAN) {
            BlockPos cur = queue.poll();
            if (!roots.add(cur)) continue;
            
            for (Direction dir : Direction.values()) {
                BlockPos nb = cur.relative(dir);
                if (!roots.contains(nb) && world.getBlockState(nb).is(Blocks.MANGROVE_ROOTS)) {
                    queue.add(nb);
                }
            }
        }
        
        return roots;
    }

    /**
     * Warns about and rejects scans under 4 logs or at the cap; otherwise it needs both a base and
     * at least one edge leaf.
     */
    private boolean isValidTree(Level world, TreeScan scan, Block targetLog, Player player) {
        boolean isMangrove = (targetLog == Blocks.MANGROVE_LOG);
        boolean isNetherTree = (targetLog == Blocks.CRIMSON_STEM || targetLog == Blocks.WARPED_STEM);

        if (scan.logs.size() < 4) {
            sendWarning(player, "Tree is too small to be chopped.");
            return false;
        }

        if (scan.logs.size() >= MAX_SCAN) {
            sendWarning(player, "Tree is too large to fell in one swing.");
            return false;
        }

        // orElse is never reached here, because the size checks above guarantee at least four
        // logs.
        int minY = scan.logs.stream().mapToInt(Vec3i::getY).min().orElse(Integer.MAX_VALUE);
        // Only lowest-layer logs are tested; mangrove and nether trees skip the soil test, so any
        // bottom log passes for them.
        boolean hasBase = scan.logs.stream()
            .filter(p -> p.getY() == minY)
            .anyMatch(p -> {
                BlockState below = world.getBlockState(p.below());
                return isMangrove || isNetherTree || isValidSoil(below);
            });

        boolean hasLeaves = !scan.edgeLeaves.isEmpty();

        // Missing both base and leaves rejects without a message, as with a bare log pillar on
        // stone.
        if (!hasBase && !hasLeaves) {
            return false;
        }
        if (!hasBase) {
            sendWarning(player, "Tree must stand on valid soil or roots.");
        }
        if (!hasLeaves) {
            sendWarning(player, "Tree must have leaves connected to its logs.");
        }
        return hasBase && hasLeaves;
    }

    /**
     * Plants one sapling per lowest-layer log of the felled tree; placeSapling places each one and
     * takes it from the player.
     */
    private void replantSaplings(Level world, Player player, Set<BlockPos> logs, Block logBlock, BlockPos clickedPos) {
        Block sapling = LOG_TO_SAPLING.get(logBlock);
        if (sapling == null) {
            return;
        }

        int minY = logs.stream().mapToInt(Vec3i::getY).min().orElse(Integer.MAX_VALUE);
        // Breaking a log on the bottom layer skips replanting entirely and tells the player so.
        if (clickedPos.getY() == minY) {
            player.sendSystemMessage(Component.literal("Replant skipped").withStyle(ChatFormatting.GREEN));
            return;
        }

        boolean isMangrove = (logBlock == Blocks.MANGROVE_LOG);
        boolean isNetherTree = (logBlock == Blocks.CRIMSON_STEM || logBlock == Blocks.WARPED_STEM);

        int placed = 0;
        int attempts = 0;
        for (BlockPos logPos : logs) {
            if (logPos.getY() != minY) {
                continue;
            }
            attempts++;

            BlockPos plantPos;
            // Mangrove and nether types search up to 8 steps for a spot; other types try only the
            // log's own cell.
            if (isMangrove || isNetherTree) {
                plantPos = findClosestReplantSpot(world, logPos, 8, sapling);
            } else {
                // below().above() is the log's own position, emptied by felling; a 2x2 dark oak
                // base gives four candidate cells.
                BlockPos above = logPos.below().above();
                BlockState saplingState = sapling.defaultBlockState();
                if (world.getBlockState(above).isAir() && saplingState.canSurvive(world, above)) {
                    plantPos = above;
                } else {
                    continue;
                }
            }

            if (plantPos != null) {
                placeSapling(world, player, plantPos, sapling);
                placed++;
            }
        }

        // The "no spot" notice is only for mangrove and nether types; other trees that fail every
        // cell send no message.
        if (placed > 0) {
            player.sendSystemMessage(Component.literal("Saplings replanted").withStyle(ChatFormatting.GREEN));
        } else if ((isMangrove || isNetherTree) && attempts > 0) {
            player.sendSystemMessage(Component.literal("No replant spot available").withStyle(ChatFormatting.GOLD));
        }
    }

    /**
     * Blocks accepted under the bottom logs by isValidTree; mangrove and nether stems never reach
     * this test.
     */
    private boolean isValidSoil(BlockState state) {
        return state.is(Blocks.DIRT) || state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.COARSE_DIRT)
                || state.is(Blocks.PODZOL) || state.is(Blocks.MYCELIUM) || state.is(Blocks.ROOTED_DIRT)
                || state.is(Blocks.MOSS_BLOCK) || state.is(Blocks.FARMLAND) || state.is(Blocks.MUD)
                || state.is(Blocks.MANGROVE_ROOTS) || state.is(Blocks.CRIMSON_NYLIUM) || state.is(Blocks.WARPED_NYLIUM)
                || state.is(Blocks.NETHERRACK) || state.is(Blocks.SOUL_SOIL);
    }

    /**
     * Breadth-first search in layers, where round r tests the cell above each queued position.
     * Round 0 tests origin itself, and round 1 tests origin's four horizontal neighbours and
     * origin.below(). Neighbours are queued whatever block they hold. It returns the first
     * acceptable cell, or null after maxRadius rounds.
     */
    private BlockPos findClosestReplantSpot(Level world, BlockPos origin, int maxRadius, Block sapling) {
        BlockPos start = origin.below();
        BlockState saplingState = sapling.defaultBlockState();
        boolean waterloggable = sapling instanceof SimpleWaterloggedBlock;
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        visited.add(start);
        queue.add(start);

        // The size snapshot limits each round to one layer, so r counts steps from start.
        for (int r = 0; r <= maxRadius && !queue.isEmpty(); r++) {
            int size = queue.size();
            for (int i = 0; i < size; i++) {
                BlockPos cur = queue.poll();
                BlockPos candidate = cur.above();
                BlockState candidateState = world.getBlockState(candidate);
                // Water counts as free space only for waterloggable saplings.
                boolean placeable = candidateState.isAir()
                    || (waterloggable && candidateState.getFluidState().is(Fluids.WATER));
                if (placeable && saplingState.canSurvive(world, candidate)) {
                    return candidate;
                }
                for (Direction dir : REPLANT_DIRS) {
                    BlockPos nb = cur.relative(dir);
                    if (visited.add(nb)) {
                        queue.add(nb);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Re-checks survival, sets WATERLOGGED when the cell holds water, and writes with flag 3 so
     * neighbours update and clients are notified.
     */
    private void placeSapling(Level world, Player player, BlockPos pos, Block sapling) {
        BlockState saplingState = sapling.defaultBlockState();
        if (!saplingState.canSurvive(world, pos)) {
            return;
        }

        if (sapling instanceof SimpleWaterloggedBlock && world.getFluidState(pos).is(Fluids.WATER)) {
            saplingState = saplingState.setValue(BlockStateProperties.WATERLOGGED, true);
        }

        world.setBlock(pos, saplingState, 3);

        // Outside creative mode, one sapling is taken from the first inventory slot holding that
        // block's item; if there is none, the sapling is placed at no cost.
        if (!player.isCreative()) {
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.getItem() instanceof BlockItem bi && bi.getBlock() == sapling) {
                    stack.shrink(1);
                    return;
                }
            }
        }
    }

    /**
     * Gold system-chat line used for refusal messages.
     */
    private void sendWarning(Player player, String msg) {
        player.sendSystemMessage(Component.literal(msg).withStyle(ChatFormatting.GOLD));
    }
}
