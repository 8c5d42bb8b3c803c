/*
 * Fells a whole tree when a player breaks a log with this axe on the server without sneaking.
 * mineBlock runs scanTree to gather the connected logs and the leaves touching them into a
 * TreeScan record. isValidTree then accepts or rejects that scan, and if accepted the logs are
 * destroyed one durability point at a time. Then come the leaves chosen by scanLeaves, mangrove
 * roots from scanRoots for mangrove trees, and finally replantSaplings. MAX_SCAN bounds every
 * flood fill, and reaching it while gathering logs makes isValidTree refuse the tree.
 */
package org.ixlafen.coktools.item.custom;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LogSlayer extends AxeItem {

    /**
     * Cap shared by the log, leaf and root searches; for logs it also marks a scan that was cut
     * short, which isValidTree rejects.
     */
    private static final int MAX_SCAN = 1000;
    /**
     * A scan with fewer connected logs than this triggers a warning and no felling.
     */
    private static final int MIN_LOGS = 4;

    /**
     * Neighbour steps for the replant search: four sideways and down, never up, so the search
     * spreads from below the base log.
     */
    private static final Direction[] REPLANT_DIRS = {
            Direction.NORTH,
            Direction.SOUTH,
            Direction.EAST,
            Direction.WEST,
            Direction.DOWN
    };

    /**
     * Log types missing from this map are still felled but never replanted, because
     * replantSaplings returns when the lookup gives null.
     */
    private static final Map<Block, Block> LOG_TO_SAPLING = Map.ofEntries(
            Map.entry(Blocks.OAK_LOG, Blocks.OAK_SAPLING),
            Map.entry(Blocks.SPRUCE_LOG, Blocks.SPRUCE_SAPLING),
            Map.entry(Blocks.BIRCH_LOG, Blocks.BIRCH_SAPLING),
            Map.entry(Blocks.JUNGLE_LOG, Blocks.JUNGLE_SAPLING),
            Map.entry(Blocks.ACACIA_LOG, Blocks.ACACIA_SAPLING),
            Map.entry(Blocks.DARK_OAK_LOG, Blocks.DARK_OAK_SAPLING),
            Map.entry(Blocks.MANGROVE_LOG, Blocks.MANGROVE_PROPAGULE),
            Map.entry(Blocks.CHERRY_LOG, Blocks.CHERRY_SAPLING)
    );

    public LogSlayer(Tier tier, Item.Properties props) {
        super(tier, props);
    }

    /**
     * Client side, non-player breakers, sneaking players and non-log blocks all get the plain axe
     * behaviour. On the felling path the super call is skipped, so tool wear comes only from the
     * per-log loop.
     */
    @Override
    public boolean mineBlock(ItemStack stack,
                             Level world,
                             BlockState state,
                             BlockPos pos,
                             LivingEntity breaker) {

        if (world.isClientSide || !(breaker instanceof Player player)) {
            return super.mineBlock(stack, world, state, pos, breaker);
        }

        if (player.isShiftKeyDown() || !state.is(BlockTags.LOGS)) {
            return super.mineBlock(stack, world, state, pos, breaker);
        }

        Block targetLog = state.getBlock();
        TreeScan scan = scanTree(world, pos, targetLog);

        // A rejected tree is left standing apart from the struck block's ordinary break.
        if (!isValidTree(world, scan, targetLog, player)) {
            return true;
        }

        // Each log costs one durability point. If the tool breaks partway, the remaining logs
        // stay, but leaves, roots and replanting still run.
        for (BlockPos logPos : scan.logs) {
            world.destroyBlock(logPos, true, player);
            stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
            if (stack.isEmpty()) break;
        }

        for (BlockPos leafPos : scanLeaves(world, scan)) {
            world.destroyBlock(leafPos, true, player);
        }

        if (targetLog == Blocks.MANGROVE_LOG) {
            for (BlockPos rootPos : scanRoots(world, scan)) {
                world.destroyBlock(rootPos, true, player);
            }
        }

        // Replanting uses the full scanned log set even when the log loop stopped early.
        replantSaplings(world, player, scan.logs, targetLog, pos);
        return true;
    }

    /**
     * logs holds every position reached by the flood fill, including the struck one even if it is
     * no longer a log; edgeLeaves holds leaves within the 26-neighbourhood of any of those logs.
     */
    private record TreeScan(Set<BlockPos> logs, Set<BlockPos> edgeLeaves) {}

    // ================= SCANNERS =================

    private TreeScan scanTree(Level world, BlockPos start, Block targetLog) {
        Set<BlockPos> logs = new HashSet<>();
        Set<BlockPos> edgeLeaves = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // The struck position is queued whatever it now holds, since the normal break may already
        // have removed its log. Seeds also come from a 4x4 patch at the struck height, with dx and
        // dz from -1 to 2, so a 2x2 trunk is fully seeded whichever of its four logs was hit.
        queue.add(start);
        for (int dx = -1; dx <= 2; dx++)
            for (int dz = -1; dz <= 2; dz++) {
                BlockPos c = start.offset(dx, 0, dz);
                if (world.getBlockState(c).getBlock() == targetLog)
                    queue.add(c);
            }

        // Flood fill over all 26 neighbours so diagonal branches are joined. A position already
        // recorded or queued is not queued again; the add check drops repeated seeds.
        while (!queue.isEmpty() && logs.size() < MAX_SCAN) {
            BlockPos cur = queue.poll();
            if (!logs.add(cur)) continue;

            for (int dx = -1; dx <= 1; dx++)
                for (int dy = -1; dy <= 1; dy++)
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        BlockPos nb = cur.offset(dx, dy, dz);
                        BlockState ns = world.getBlockState(nb);

                        // The size check stops queuing once queued plus recorded logs reach
                        // MAX_SCAN, while leaves are still noted. queue.contains walks the whole
                        // queue on each call.
                        if (ns.getBlock() == targetLog && !logs.contains(nb) && !queue.contains(nb)
                                && logs.size() + queue.size() < MAX_SCAN)
                            queue.add(nb);
                        else if (ns.is(BlockTags.LEAVES))
                            edgeLeaves.add(nb);
                    }
        }
        return new TreeScan(logs, edgeLeaves);
    }

    // Spreads through leaves from the tree's edge; where a chain reaches a foreign log,
    // only the half of that chain nearer to this tree is taken.
    private Set<BlockPos> scanLeaves(Level world, TreeScan scan) {
        // dist holds each leaf's step count from the nearest edge leaf and doubles as the visited
        // set; bound holds the steps to the nearest foreign log seen along that chain.
        Map<BlockPos, Integer> dist = new HashMap<>();
        Map<BlockPos, Integer> bound = new HashMap<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        for (BlockPos leaf : scan.edgeLeaves) {
            dist.put(leaf, 0);
            bound.put(leaf, Integer.MAX_VALUE);
            queue.add(leaf);
        }

        // Logs of this tree are neither foreign nor leaves, so the fill never crosses back through
        // the trunk.
        while (!queue.isEmpty() && dist.size() < MAX_SCAN) {
            BlockPos cur = queue.poll();
            int d = dist.get(cur);

            for (Direction dir : Direction.values()) {
                BlockPos nb = cur.relative(dir);
                if (dist.containsKey(nb)) continue;

                BlockState ns = world.getBlockState(nb);

                if (ns.is(BlockTags.LOGS) && !scan.logs.contains(nb)) {
                    // d + 1 is the number of steps from the edge to the foreign log, which is kept
                    // as the smaller of any earlier value.
                    bound.put(cur, Math.min(bound.get(cur), d + 1));
                } else if (ns.is(BlockTags.LEAVES)) {
                    dist.put(nb, d + 1);
                    // A child copies its parent's bound as it stands when the child is queued, so
                    // a later drop in the parent's bound does not reach children already queued.
                    bound.put(nb, bound.get(cur));
                    queue.add(nb);
                }
            }
        }

        Set<BlockPos> result = new HashSet<>();
        for (var e : dist.entrySet()) {
            int depth = e.getValue();
            int boundary = bound.getOrDefault(e.getKey(), Integer.MAX_VALUE);
            // Example: a leaf with bound 3 gets threshold (3+1)/2 = 2, so it is kept at depth 2
            // and dropped at depth 4. A leaf with no foreign log on its chain has no limit.
            int thresh = boundary == Integer.MAX_VALUE ? Integer.MAX_VALUE : (boundary + 1) / 2;
            if (depth <= thresh) result.add(e.getKey());
        }
        return result;
    }

    private Set<BlockPos> scanRoots(Level world, TreeScan scan) {
        Set<BlockPos> roots = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // Seeds are the six face neighbours of every log; a root seeded twice is filtered by the
        // add check below.
        for (BlockPos log : scan.logs)
            for (Direction dir : Direction.values()) {
                BlockPos nb = log.relative(dir);
                if (world.getBlockState(nb).is(Blocks.MANGROVE_ROOTS))
                    queue.add(nb);
            }

        while (!queue.isEmpty() && roots.size() < MAX_SCAN) {
            BlockPos cur = queue.poll();
            if (!roots.add(cur)) continue;

            for (Direction dir : Direction.values()) {
                BlockPos nb = cur.relative(dir);
                if (!roots.contains(nb) && world.getBlockState(nb).is(Blocks.MANGROVE_ROOTS))
                    queue.add(nb);
            }
        }
        return roots;
    }

    // ================= VALIDATION =================

    private boolean isValidTree(Level world, TreeScan scan, Block targetLog, Player player) {
        // Mangrove trees skip the soil test, so any base passes for them.
        boolean isMangrove = targetLog == Blocks.MANGROVE_LOG;

        if (scan.logs.size() < MIN_LOGS) {
            sendWarning(player, "Tree is too small to be chopped.");
            return false;
        }
        // Reaching the cap means the fill was cut off and the tree may be larger than what was
        // seen.
        if (scan.logs.size() >= MAX_SCAN) {
            sendWarning(player, "Tree is too large to fell in one swing.");
            return false;
        }

        // The orElse value is never used here, since at least MIN_LOGS logs are present.
        int minY = scan.logs.stream().mapToInt(Vec3i::getY).min().orElse(Integer.MAX_VALUE);

        boolean hasBase = scan.logs.stream()
                .filter(p -> p.getY() == minY)
                .anyMatch(p -> {
                    BlockState below = world.getBlockState(p.below());
                    return isMangrove || isValidSoil(below);
                });

        boolean hasLeaves = !scan.edgeLeaves.isEmpty();

        // A tree missing both its base and its leaves is refused without any message.
        if (!hasBase && !hasLeaves) return false;
        if (!hasBase) sendWarning(player, "Tree must stand on valid soil or roots.");
        if (!hasLeaves) sendWarning(player, "Tree must have leaves connected to its logs.");

        return hasBase && hasLeaves;
    }

    // ================= REPLANT =================

    private void replantSaplings(Level world, Player player, Set<BlockPos> logs, Block logBlock, BlockPos clickedPos) {

        Block sapling = LOG_TO_SAPLING.get(logBlock);
        if (sapling == null) return;

        int minY = logs.stream()
                .mapToInt(Vec3i::getY)
                .min()
                .orElse(Integer.MAX_VALUE);

        // Striking a log at the lowest level skips replanting and tells the player so.
        if (clickedPos.getY() == minY) {
            player.sendSystemMessage(
                    Component.literal("Replant skipped")
                            .withStyle(ChatFormatting.GREEN)
            );
            return;
        }

        boolean isMangrove = logBlock == Blocks.MANGROVE_LOG;

        int placed = 0;
        int attempts = 0;

        // Each lowest-level log gets one attempt, so a 2x2 trunk can get up to four saplings.
        for (BlockPos logPos : logs) {
            if (logPos.getY() != minY) continue;

            attempts++;
            BlockPos plantPos = null;

            if (isMangrove) {
                plantPos = findClosestReplantSpot(world, logPos, 8);
            } else {
                // soil.above() is the log's own position, which must now be air. A log left
                // standing after the tool broke makes this check fail.
                BlockPos soil = logPos.below();
                BlockPos above = soil.above();
                if (isValidSoil(world.getBlockState(soil)) && world.getBlockState(above).isAir()) {
                    plantPos = above;
                }
            }

            if (plantPos != null) {
                placeSapling(world, player, plantPos, sapling);
                placed++;
            }
        }

        if (placed > 0) {
            player.sendSystemMessage(
                    Component.literal("Saplings replanted")
                            .withStyle(ChatFormatting.GREEN)
            );
        } else if (isMangrove && attempts > 0) {
            player.sendSystemMessage(
                    Component.literal("No replant spot available")
                            .withStyle(ChatFormatting.GOLD)
            );
        }
    }

    /**
     * Breadth-first search in layers; the loop over r checks up to maxRadius + 1 layers, and the
     * first fitting spot in the nearest layer wins. After one sapling is placed, its spot no
     * longer has air above the soil, so a later search for another base log moves on to a
     * different spot.
     */
    private BlockPos findClosestReplantSpot(Level world, BlockPos origin, int maxRadius) {
        BlockPos start = origin.below();
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        visited.add(start);
        queue.add(start);

        for (int r = 0; r <= maxRadius && !queue.isEmpty(); r++) {
            for (int i = queue.size(); i > 0; i--) {
                BlockPos cur = queue.poll();

                if (isValidSoil(world.getBlockState(cur)) &&
                        world.getBlockState(cur.above()).isAir()) {
                    return cur.above();
                }
                for (Direction dir : REPLANT_DIRS) {
                    BlockPos nb = cur.relative(dir);
                    if (visited.add(nb)) queue.add(nb);
                }
            }
        }
        return null;
    }

    /**
     * Used both for the base check and for replant spots; mud and mangrove roots also count as
     * soil.
     */
    private boolean isValidSoil(BlockState state) {
        return state.is(Blocks.DIRT)
                || state.is(Blocks.GRASS_BLOCK)
                || state.is(Blocks.COARSE_DIRT)
                || state.is(Blocks.PODZOL)
                || state.is(Blocks.MYCELIUM)
                || state.is(Blocks.ROOTED_DIRT)
                || state.is(Blocks.MOSS_BLOCK)
                || state.is(Blocks.FARMLAND)
                || state.is(Blocks.MUD)
                || state.is(Blocks.MANGROVE_ROOTS);
    }

    private void placeSapling(Level world, Player player, BlockPos pos, Block sapling) {
        // Flag 3 updates neighbouring blocks and also sends the change to clients.
        world.setBlock(pos, sapling.defaultBlockState(), 3);

        // The sapling is placed first. Then, for non-creative players, one is taken from the first
        // main-inventory stack holding that sapling, if any.
        if (!player.isCreative()) {
            for (ItemStack stack : player.getInventory().items) {
                if (stack.getItem() instanceof BlockItem bi && bi.getBlock() == sapling) {
                    stack.shrink(1);
                    break;
                }
            }
        }
    }

    /**
     * Warnings are gold, while success messages elsewhere are green.
     */
    private void sendWarning(Player player, String msg) {
        player.sendSystemMessage(Component.literal(msg).withStyle(ChatFormatting.GOLD));
    }
}
