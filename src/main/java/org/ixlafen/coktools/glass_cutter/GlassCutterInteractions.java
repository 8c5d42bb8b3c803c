/*
 * Server-side break logic for the glass cutter. A right-click path breaks glass or ice with normal
 * drops. A left-click path breaks glass, amethyst clusters or ice with Silk Touch drops, and sends
 * budding amethyst to a tier-gated path. Every break path gathers drops before removing the block,
 * then spawns them, costs one durability and counts the mined stat only if removal succeeded. A
 * separate check flags pairing a cutter with a Silk Touch book.
 */
package org.ixlafen.coktools.glass_cutter;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.ixlafen.coktools.util.GlassUtils;

/**
 * 玻璃刀拆卸逻辑助手。
 */
public class GlassCutterInteractions {

    /**
     * 摧毁方块，破坏粒子事件不发送给该玩家；
     * destroy_block 游戏事件仍以该玩家为来源。
     */
    private static boolean destroyBlockExcludingPlayer(ServerLevel level, BlockPos pos, BlockState state, ServerPlayer player) {
        // Air has nothing to remove, so no effect or game event is sent and false is returned.
        if (state.isAir()) {
            return false;
        }
        // Fire blocks get no break effect. Other blocks send level event 2001 with their state id,
        // with the player as source, which the doc above says keeps it from that player.
        if (!(state.getBlock() instanceof BaseFireBlock)) {
            level.levelEvent(player, 2001, pos, Block.getId(state));
        }
        // Only a real removal emits BLOCK_DESTROY and lets callers hand out drops, wear and stats.
        boolean destroyed = level.removeBlock(pos, false);
        if (destroyed) {
            level.gameEvent(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.of(player, state));
        }
        return destroyed;
    }

    /**
     * 右键破坏（玻璃/冰）：破坏粒子事件的来源为 null，发送给所有玩家，
     * destroy_block 游戏事件仍以该玩家为来源。
     */
    private static boolean destroyBlockForRightClick(ServerLevel level, BlockPos pos, BlockState state, ServerPlayer player) {
        if (state.isAir()) {
            return false;
        }
        if (!(state.getBlock() instanceof BaseFireBlock)) {
            // A null source sends the break effect to every player, including the one who clicked.
            level.levelEvent(null, 2001, pos, Block.getId(state));
        }
        boolean destroyed = level.removeBlock(pos, false);
        if (destroyed) {
            level.gameEvent(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.of(player, state));
        }
        return destroyed;
    }

    /**
     * 尝试用玻璃刀右键破坏玻璃或冰。条件满足时返回 true。
     */
    public static boolean tryRightClickBreak(ServerLevel level, ServerPlayer player, BlockPos pos, ItemStack heldItem) {
        // Each guard returns false to leave the click unclaimed. The guards cover the wrong item,
        // crouching, a block that is neither glass nor ice, no interaction rights, or a
        // non-creative player who may not build.
        if (!(heldItem.getItem() instanceof Glass_Cutter)) {
            return false;
        }
        if (player.isCrouching()) {
            return false;
        }

        BlockState state = level.getBlockState(pos);
        if (!GlassUtils.isGlassType(state) && !GlassUtils.isIce(state)) {
            return false;
        }
        if (!level.mayInteract(player, pos)) {
            return false;
        }
        if (!player.gameMode.isCreative() && !player.mayBuild()) {
            return false;
        }

        var blockEntity = state.hasBlockEntity() ? level.getBlockEntity(pos) : null;
        LootParams.Builder lootBuilder = new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                .withParameter(LootContextParams.TOOL, heldItem)
                .withOptionalParameter(LootContextParams.BLOCK_ENTITY, blockEntity);

        // Drops must be read before removal, while the state and block entity still exist. The
        // held item is the loot tool here, so its own enchantments apply.
        List<ItemStack> drops = state.getDrops(lootBuilder);
        boolean destroyed = destroyBlockForRightClick(level, pos, state, player);
        if (destroyed) {
            if (!player.preventsBlockDrops()) {
                for (ItemStack drop : drops) {
                    Block.popResource(level, pos, drop);
                }
            }
            heldItem.hurtAndBreak(1, player, player.getEquipmentSlotForItem(heldItem));
            player.awardStat(Stats.BLOCK_MINED.get(state.getBlock()));
        }
        // True is returned even if removal failed, so any valid glass-or-ice click counts as
        // handled.
        return true;
    }

    /**
     * 尝试用玻璃刀左键破坏方块，掉落物按精准采集计算。条件满足时返回 true。
     */
    public static boolean tryLeftClickBreak(ServerLevel level, ServerPlayer player, BlockPos pos, BlockState state, ItemStack heldItem) {
        if (!(heldItem.getItem() instanceof Glass_Cutter glassCutter)) {
            return false;
        }

        // 紫水晶母岩——仅钻石及下界合金玻璃刀
        if (state.is(Blocks.BUDDING_AMETHYST)) {
            // Its result is returned directly, so budding amethyst never reaches the filter below.
            return tryBuddingAmethystBreak(glassCutter, heldItem, state, level, pos, player);
        }

        // 仅可破坏：玻璃方块、水晶簇、冰
        if (!GlassUtils.isGlassType(state)
                && !state.is(Blocks.AMETHYST_CLUSTER)
                && !GlassUtils.isIce(state)) {
            return false;
        }

        // 为掉落物计算注入精准采集
        ItemStack silkTouchTool = heldItem.copy();
        // Enchantments come from a copy, so the player's real cutter never gains Silk Touch.
        // Existing enchantments stay, and Silk Touch is set to level 1, replacing any level it
        // had.
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(
                EnchantmentHelper.getEnchantmentsForCrafting(silkTouchTool));
        // Throws if the enchantment registry or its Silk Touch entry is absent.
        enchantments.set(
                level.registryAccess().lookup(Registries.ENCHANTMENT).orElseThrow()
                        .getOrThrow(Enchantments.SILK_TOUCH),
                1);
        silkTouchTool.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());

        var blockEntity = state.hasBlockEntity() ? level.getBlockEntity(pos) : null;
        // Unlike right-click, the enchanted copy is the tool and the player is given as
        // THIS_ENTITY.
        LootParams.Builder lootBuilder = new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                .withParameter(LootContextParams.TOOL, silkTouchTool)
                .withOptionalParameter(LootContextParams.BLOCK_ENTITY, blockEntity)
                .withOptionalParameter(LootContextParams.THIS_ENTITY, player);

        List<ItemStack> drops = state.getDrops(lootBuilder);
        // Wear goes to the real held item, not the copy.
        boolean destroyed = destroyBlockExcludingPlayer(level, pos, state, player);
        if (destroyed) {
            if (!player.preventsBlockDrops()) {
                for (ItemStack drop : drops) {
                    Block.popResource(level, pos, drop);
                }
            }
            heldItem.hurtAndBreak(1, player, player.getEquipmentSlotForItem(heldItem));
            player.awardStat(Stats.BLOCK_MINED.get(state.getBlock()));
        }
        return true;
    }

    /**
     * Tiers are compared by reference, so only cutters built with the exact DIAMOND or NETHERITE
     * constants pass; others get false. On success it spawns a budding amethyst item directly,
     * without the loot table, unless the player prevents block drops.
     */
    private static boolean tryBuddingAmethystBreak(Glass_Cutter glassCutter, ItemStack heldItem, BlockState state, ServerLevel level, BlockPos pos, ServerPlayer player) {
        ToolMaterial tier = glassCutter.getToolMaterial();
        if (tier != Glass_CutterTiers.DIAMOND
                && tier != Glass_CutterTiers.NETHERITE) {
            return false;
        }
        boolean destroyed = destroyBlockExcludingPlayer(level, pos, state, player);
        if (destroyed) {
            if (!player.preventsBlockDrops()) {
                Block.popResource(level, pos, new ItemStack(Blocks.BUDDING_AMETHYST));
            }
            heldItem.hurtAndBreak(1, player, player.getEquipmentSlotForItem(heldItem));
            player.awardStat(Stats.BLOCK_MINED.get(state.getBlock()));
        }
        return true;
    }

    /**
     * 检查是否应阻止 Glass Cutter + 精准采集附魔书组合。
     */
    public static boolean blocksSilkTouchCombine(ItemStack left, ItemStack right) {
        // True only if the left stack is a glass cutter and the right is a non-empty enchanted
        // book with Silk Touch among its enchantments.
        if (!(left.getItem() instanceof Glass_Cutter)) return false;
        if (right.isEmpty() || right.getItem() != Items.ENCHANTED_BOOK) return false;
        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(right);
        return enchantments.keySet().stream()
                .anyMatch(ench -> ench.is(Enchantments.SILK_TOUCH));
    }
}
