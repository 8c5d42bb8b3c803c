/*
 * Fells a whole tree when a player who is not sneaking breaks a log-tagged block on the server. A
 * flood over all 26 neighbours collects the connected logs of the struck type and the leaf-like
 * blocks touching them. The tree is then checked for size, soil and leaves before anything is
 * broken. Logs, crown and, for mangroves, roots are then broken with drops, and only the logs cost
 * durability. The crown flood starts from the leaves found by the log scan, so the log scan must
 * run first. Saplings are replanted under the lowest log layer unless the strike itself hit that
 * layer.
 */
package org.ixlafen.coktools.item.custom;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Топор, который рубит дерево целиком одним ударом: брёвна, листву кроны
 * и (для мангров) корни. Если удар был не по нижнему слою ствола,
 * на месте основания сажаются саженцы.
 */
public class Maul extends AxeItem {

    /**
     * Shared cap for the log, leaf and root floods. A log scan that reaches it is refused as too
     * large, because it cannot tell a tree of exactly this size from a bigger one.
     */
    private static final int MAX_SCAN  = 1000;
    /**
     * The counted logs include the struck cell. A three-log trunk struck at its bottom therefore
     * scans as one empty cell plus two logs, three in all, and is refused.
     */
    private static final int MIN_LOGS  =    4;

    /**
     * UP is left out, so the mangrove spot search only moves sideways and downward from its start.
     */
    private static final Direction[] REPLANT_DIRS = {
            Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST, Direction.DOWN
    };

    /**
     * Log-tagged blocks missing from this map, such as stripped logs, can still be felled but get
     * no replant.
     */
    private static final Map<Block, Block> LOG_TO_SAPLING = Map.ofEntries(
            Map.entry(Blocks.OAK_LOG,      Blocks.OAK_SAPLING),
            Map.entry(Blocks.SPRUCE_LOG,   Blocks.SPRUCE_SAPLING),
            Map.entry(Blocks.BIRCH_LOG,    Blocks.BIRCH_SAPLING),
            Map.entry(Blocks.JUNGLE_LOG,   Blocks.JUNGLE_SAPLING),
            Map.entry(Blocks.ACACIA_LOG,   Blocks.ACACIA_SAPLING),
            Map.entry(Blocks.DARK_OAK_LOG, Blocks.DARK_OAK_SAPLING),
            Map.entry(Blocks.MANGROVE_LOG, Blocks.MANGROVE_PROPAGULE),
            Map.entry(Blocks.CHERRY_LOG,   Blocks.CHERRY_SAPLING),
            Map.entry(Blocks.PALE_OAK_LOG, Blocks.PALE_OAK_SAPLING),
            Map.entry(Blocks.CRIMSON_STEM, Blocks.CRIMSON_FUNGUS),
            Map.entry(Blocks.WARPED_STEM,  Blocks.WARPED_FUNGUS)
    );

    public Maul(ToolMaterial toolMaterial, Item.Properties props) {
        // damage = tool attack damage bonus + 6.0F, speed = -3.0F
        super(toolMaterial, toolMaterial.attackDamageBonus() + 6.0F, -3.0F, props);
    }

    // ─────────────────────────────────────────────────────────────
    // Основная логика ломания
    // ─────────────────────────────────────────────────────────────

    @Override
    public boolean mineBlock(
            ItemStack       stack,
            Level           world,
            BlockState      state,
            BlockPos        pos,
            LivingEntity    breaker
    ) {
        // На клиенте или не для игрока — обычное поведение топора
        if (world.isClientSide() || !(breaker instanceof Player player)) {
            // Client calls and non-player breakers keep plain axe behaviour, so blocks and
            // durability are only changed this way on the server.
            return super.mineBlock(stack, world, state, pos, breaker);
        }

        // Если игрок держит шифт или блок не является бревном — ведём себя как обычный топор.
        if (player.isShiftKeyDown() || !state.is(BlockTags.LOGS)) {
            // Sneaking lets a player take a single log without felling the tree.
            return super.mineBlock(stack, world, state, pos, breaker);
        }

        // Проверяем целиком дерево одним целым BFS-сканированием
        Block targetLog = state.getBlock();
        // By now the struck block has already been broken, so the log type comes from the old
        // state rather than from the world.
        TreeScan scan = scanTree(world, pos, targetLog);

        if (!isValidTree(world, scan, targetLog, player)) {
            // Не подходит — урон инструменту не наносим
            return true;
        }

        // Ломаем все брёвна с дропом, по 1 прочности за бревно
        for (BlockPos bp : scan.logs) {
            // The struck cell is in the set even though it is already empty, so it also costs one
            // point. This loop replaces the usual single-point damage, because the parent method
            // is not called on this path.
            world.destroyBlock(bp, true, player);
            stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
            // Once the tool breaks, the remaining logs stay standing, but the leaves and roots
            // below are still cleared.
            if (stack.isEmpty()) break;
        }

        // Ломаем листву и слои особых блоков для мангров
        for (BlockPos lp : scanLeaves(world, scan)) {
            // Crown and roots cost no durability.
            world.destroyBlock(lp, true, player);
        }

        if (targetLog == Blocks.MANGROVE_LOG) {
            for (BlockPos rp : scanRoots(world, scan)) {
                world.destroyBlock(rp, true, player);
            }
        }

        // Перепосадка саженцев вокруг основания (минимального y бревна).
        replantSaplings(world, player, scan.logs, targetLog, pos);

        // Every path past the sneak and tag check returns true without calling the parent,
        // including a refused tree, so none of them takes the normal single-point damage.
        return true;
    }

    // ─────────────────────────────────────────────────────────────
    // BFS-сканирование дерева
    // ─────────────────────────────────────────────────────────────

    private boolean isLeafLike(BlockState state) {
        // Nether stems carry wart blocks and shroomlight instead of leaves, so these count as
        // crown too.
        return state.is(BlockTags.LEAVES) || state.is(Blocks.NETHER_WART_BLOCK) ||
                state.is(Blocks.WARPED_WART_BLOCK) || state.is(Blocks.SHROOMLIGHT);
    }

    /**
     * Breadth-first flood over all 26 neighbours, so diagonal branches are followed. Only blocks
     * of exactly the struck type join; leaf-like neighbours are kept as edge leaves for the crown
     * flood.
     */
    private TreeScan scanTree(Level world, BlockPos start, Block targetLog) {
        Set<BlockPos>  logs        = new HashSet<>();
        Set<BlockPos>  edgeLeaves  = new HashSet<>();
        Queue<BlockPos> queue      = new ArrayDeque<>();

        // The struck position is queued whatever it now holds, since the normal break has already
        // removed its log.
        queue.add(start);
        // Стартовые брёвна: 3×3 вокруг точки удара на том же уровне
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos c = start.offset(x, 0, z);
                if (world.getBlockState(c).getBlock() == targetLog) queue.add(c);
            }
        }

        // The loop stops when the queue drains or the set reaches MAX_SCAN, and in the second case
        // the tree is refused later.
        while (!queue.isEmpty() && logs.size() < MAX_SCAN) {
            BlockPos cur = queue.poll();
            // Enqueueing skips recorded and queued cells, so only a repeated seed is dropped here.
            if (!logs.add(cur)) continue;

            for (int x = -1; x <= 1; x++)
                for (int y = -1; y <= 1; y++)
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue;
                        BlockPos nb  = cur.offset(x, y, z);
                        BlockState ns = world.getBlockState(nb);

                        // This size check keeps logs plus queue from growing past MAX_SCAN
                        // distinct entries.
                        if (ns.getBlock() == targetLog && !logs.contains(nb) && !queue.contains(nb)
                                && logs.size() + queue.size() < MAX_SCAN) {
                            queue.add(nb);
                        } else if (isLeafLike(ns)) {
                            // Leaves are recorded only where they touch a scanned log, and a leaf
                            // beside several logs is stored once because this is a set.
                            edgeLeaves.add(nb);
                        }
                    }
        }

        return new TreeScan(logs, edgeLeaves);
    }

    /**
     * Grows the crown from the edge leaves across face-adjacent leaf-like blocks. It then drops
     * any leaf lying within Manhattan distance 2 of a log-tagged block outside this scan, so
     * leaves near a touching neighbour's trunk are spared.
     */
    private Set<BlockPos> scanLeaves(Level world, TreeScan scan) {
        Map<BlockPos, Integer> distFromTree = new HashMap<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        for (BlockPos pos : scan.edgeLeaves) {
            distFromTree.put(pos, 0);
            queue.add(pos);
        }

        // The cap is checked once per poll, so the map can pass MAX_SCAN by up to the six
        // neighbours of the last polled cell.
        while (!queue.isEmpty() && distFromTree.size() < MAX_SCAN) {
            BlockPos cur = queue.poll();
            int d = distFromTree.get(cur);

            for (Direction dir : Direction.values()) {
                BlockPos nb = cur.relative(dir);
                // Testing the map first gives each leaf a single queue entry.
                if (!distFromTree.containsKey(nb)) {
                    BlockState ns = world.getBlockState(nb);
                    if (isLeafLike(ns)) {
                        distFromTree.put(nb, d + 1);
                        queue.add(nb);
                    }
                }
            }
        }

        Set<BlockPos> result = new HashSet<>();
        // Листву в пределах манхэттенского расстояния 2 от чужого бревна не трогаем,
        // чтобы различать листву своей кроны и чужого дерева
        for (Map.Entry<BlockPos, Integer> entry : distFromTree.entrySet()) {
            BlockPos leafPos = entry.getKey();
            boolean tooCloseToAdjacentTree = false;

            // The 5×5×5 cube is searched, but only cells with |x|+|y|+|z| ≤ 2 count. A foreign log
            // at offset (1,1,0) sums to 2 and spares the leaf; one at (2,1,0) sums to 3 and does
            // not.
            for (int x = -2; x <= 2; x++) {
                for (int y = -2; y <= 2; y++) {
                    for (int z = -2; z <= 2; z++) {
                        BlockPos checkPos = leafPos.offset(x, y, z);
                        BlockState checkState = world.getBlockState(checkPos);
                        // This tree's logs are already broken by now. Any logs left after the tool
                        // broke are in the scan set, so only other trunks trigger this test.
                        if (checkState.is(BlockTags.LOGS) && !scan.logs.contains(checkPos)) {
                            if (Math.abs(x) + Math.abs(y) + Math.abs(z) <= 2) {
                                tooCloseToAdjacentTree = true;
                                break;
                            }
                        }
                    }
                    if (tooCloseToAdjacentTree) break;
                }
                if (tooCloseToAdjacentTree) break;
            }

            if (!tooCloseToAdjacentTree) {
                result.add(leafPos);
            }
        }

        return result;
    }

    /**
     * Collects mangrove roots that are face-connected to the felled logs. A root can be queued
     * more than once, since only the found set is checked; the add test then drops the repeats.
     */
    private Set<BlockPos> scanRoots(Level world, TreeScan scan) {
        Set<BlockPos>   roots = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        for (BlockPos log : scan.logs) {
            for (Direction dir : Direction.values()) {
                BlockPos nb = log.relative(dir);
                if (world.getBlockState(nb).is(Blocks.MANGROVE_ROOTS)) queue.add(nb);
            }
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

    // ─────────────────────────────────────────────────────────────
    // Валидация
    // ─────────────────────────────────────────────────────────────

    private boolean isValidTree(Level world, TreeScan scan, Block targetLog, Player player) {
        boolean isMangrove   = targetLog == Blocks.MANGROVE_LOG;
        boolean isNetherTree = (targetLog == Blocks.CRIMSON_STEM || targetLog == Blocks.WARPED_STEM);

        if (scan.logs.size() < MIN_LOGS) {
            sendWarning(player, "Tree is too small to be chopped.");
            return false;
        }

        if (scan.logs.size() >= MAX_SCAN) {
            sendWarning(player, "Tree is too large to fell in one swing.");
            return false;
        }

        // The set holds at least MIN_LOGS entries here, so the fallback value is never reached.
        int minY = scan.logs.stream().mapToInt(BlockPos::getY).min().orElse(Integer.MAX_VALUE);

        // This runs before any log is broken, so the world still shows the real ground. For
        // mangrove and nether stems any lowest log counts as a base; other trees need a soil block
        // under some log of the lowest layer.
        boolean hasBase = scan.logs.stream()
                .filter(p -> p.getY() == minY)
                .anyMatch(p -> {
                    BlockState below = world.getBlockState(p.below());
                    return isMangrove || isNetherTree || isValidSoil(below);
                });

        boolean hasLeaves = !scan.edgeLeaves.isEmpty();

        // With neither base nor leaves the refusal is silent. For example, a bare column of four
        // logs on stone gives no message.
        if (!hasBase && !hasLeaves)  return false;
        if (!hasBase)   sendWarning(player, "Tree must stand on valid soil or roots.");
        if (!hasLeaves) sendWarning(player, "Tree must have leaves connected to its logs.");

        return hasBase && hasLeaves;
    }

    // ─────────────────────────────────────────────────────────────
    // Replant
    // ─────────────────────────────────────────────────────────────

    /**
     * Сажает саженцы у брёвен основания ствола (блоки с минимальным y).
     * Если клик был по блоку на уровне основания (clickedPos), посадка пропускается с сообщением.
     */
    private void replantSaplings(
            Level         world,
            Player        player,
            Set<BlockPos> logs,
            Block         logBlock,
            BlockPos      clickedPos
    ) {
        Block sapling = LOG_TO_SAPLING.get(logBlock);
        if (sapling == null) return;

        // Находим Y основания (самый низкий y)
        int minY = logs.stream().mapToInt(BlockPos::getY).min().orElse(Integer.MAX_VALUE);

        // Пропускаем, если клик был по блоку основания (Y == minY)
        if (clickedPos.getY() == minY) {
            // Striking any log in the lowest layer skips replanting, even when soil is present.
            player.displayClientMessage(Component.literal("Replant skipped").withStyle(ChatFormatting.GREEN), false);
            return;
        }

        boolean isMangrove = logBlock == Blocks.MANGROVE_LOG;
        int replantAttempts = 0; // количество позиций, которые проверяли
        int replantSuccesses = 0; // количество успешных посадок

        // Пытаемся посадить для всех блоков нижнего слоя (не обязательно в порядке кликанья)
        for (BlockPos logPos : logs) {
            if (logPos.getY() != minY) continue; // только основание

            replantAttempts++;

            BlockPos plantPos;
            if (isMangrove) {
                // Mangrove bases search up to eight steps sideways and down, because the cell
                // under the lowest log may now be air after the roots were broken.
                plantPos = findClosestReplantSpot(world, logPos, 8);
            } else {
                // A base log left standing by a broken tool is not air, so the test below skips
                // it.
                BlockPos soil = logPos.below();
                BlockState sBelow = world.getBlockState(soil);
                BlockPos aboveSoil = soil.above();

                // Проверка стандартной земли. Если не подходит — пропускаем.
                if (isValidSoil(sBelow) && world.getBlockState(aboveSoil).isAir()) {
                    // The planting cell is the old log cell, which is air because the logs were
                    // broken first.
                    plantPos = aboveSoil;
                } else {
                    continue;
                }
            }

            if (plantPos != null) {
                // Ставим саженец и снимаем один из инвентаря (не используем Item#useOn)
                placeSapling(world, player, plantPos, sapling);
                // Each base log can add one sapling, so a 2×2 trunk struck above its base on soil
                // replants four.
                replantSuccesses++;
            }
        }

        // Non-mangrove trees get no message when every base spot fails.
        if (replantSuccesses > 0) {
            player.displayClientMessage(Component.literal("Saplings replanted").withStyle(ChatFormatting.GREEN), false);
        } else if (isMangrove && replantAttempts > 0) {
            // Единственное пользовательское сообщение при неудаче для мангров остаётся
            player.displayClientMessage(Component.literal("No replant spot available").withStyle(ChatFormatting.GOLD), false);
        }
    }

    /**
     * BFS от клетки под логом. Возвращает первую найденную позицию (подходящая почва + воздух над ней).
     */
    private BlockPos findClosestReplantSpot(Level world, BlockPos origin, int maxRadius) {
        // Layered breadth-first search: each outer pass handles one distance, so r=0 tests only
        // the start and at most maxRadius+1 layers are tried. Example: a log at y 64 has air at y
        // 63 and 62 and mud at y 61, and the cells around are not soil. Layer 2 then reaches the
        // mud and returns y 62.
        BlockPos start = origin.below();
        Set<BlockPos>   visited = new HashSet<>();
        Queue<BlockPos> queue   = new ArrayDeque<>();
        visited.add(start);
        queue.add(start);

        for (int r = 0; r <= maxRadius && !queue.isEmpty(); r++) {
            int size = queue.size();
            for (int i = 0; i < size; i++) {
                BlockPos cur = queue.poll();
                if (isValidSoil(world.getBlockState(cur)) &&
                        world.getBlockState(cur.above()).isAir()) {
                    return cur.above();
                }
                for (Direction dir : REPLANT_DIRS) {
                    BlockPos nb = cur.relative(dir);
                    // The add call doubles as the membership test, so no cell is queued twice.
                    if (visited.add(nb)) queue.add(nb);
                }
            }
        }
        // Null means nothing was found in range; the caller counts an attempt but no success.
        return null;
    }

    /**
     * One list serves every tree type, so for example an oak sapling can be replanted on
     * netherrack.
     */
    private boolean isValidSoil(BlockState state) {
        return state.is(Blocks.DIRT)            ||
                state.is(Blocks.GRASS_BLOCK)    ||
                state.is(Blocks.COARSE_DIRT)    ||
                state.is(Blocks.PODZOL)         ||
                state.is(Blocks.MYCELIUM)       ||
                state.is(Blocks.ROOTED_DIRT)    ||
                state.is(Blocks.MOSS_BLOCK)     ||
                state.is(Blocks.FARMLAND)       ||
                state.is(Blocks.MUD)            ||
                state.is(Blocks.MANGROVE_ROOTS) ||
                state.is(Blocks.CRIMSON_NYLIUM) ||
                state.is(Blocks.WARPED_NYLIUM)  ||
                state.is(Blocks.NETHERRACK)     ||
                state.is(Blocks.SOUL_SOIL);
    }

    /**
     * Простое размещение саженца: ставим блок и снимаем 1 из инвентаря игрока.
     */
    private void placeSapling(Level world, Player player, BlockPos pos, Block sapling) {
        // Просто ставим блок саженца
        world.setBlock(pos, sapling.defaultBlockState(), 3);

        // Снимаем 1 саженец из инвентаря игрока (если есть)
        if (!player.isCreative()) {
            // перебираем контейнер предметов игрока
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                // The block is already placed before this search, so the sapling stands whether or
                // not a matching item is found; the first matching slot loses one.
                ItemStack stack = player.getInventory().getItem(i);
                // проверяем, является ли предмет соответствующим саженцу
                if (stack.getItem() instanceof BlockItem bi && bi.getBlock() == sapling) {
                    stack.shrink(1);
                    return;
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Хелперы
    // ─────────────────────────────────────────────────────────────

    private void sendWarning(Player player, String msg) {
        // Passing false sends the text to chat rather than the action bar.
        player.displayClientMessage(Component.literal(msg).withStyle(ChatFormatting.GOLD), false);
    }

    /**
     * logs holds the positions scanned as this tree, including the struck cell; edgeLeaves holds
     * the leaf-like blocks touching them.
     */
    private record TreeScan(Set<BlockPos> logs, Set<BlockPos> edgeLeaves) {}
}
