/*
 * Extends block breaking for area hammers on the server and adjusts their mining speed. When a
 * player breaks a block while holding a recognized hammer, onBlockBreak also breaks the qualifying
 * blocks in the hammer's area. onBreakSpeed rescales mining speed by the area's average hardness.
 * Both handlers use getHammerBlocks, which picks an area shape from the held item's class and the
 * face found by a ray trace, and isHammerTierValid, which limits non-TNT hammers to
 * pickaxe-mineable blocks the tool can harvest. A shared static set of positions lets the break
 * handler skip the nested break events it fires itself.
 */
package org.ixlafen.coktools.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

import org.ixlafen.coktools.hammer_3x3x1.Copper_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Diamond_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.GetHammer3x3x1;
import org.ixlafen.coktools.hammer_3x3x1.Gold_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Hammer_3x3x1;
import org.ixlafen.coktools.hammer_3x3x1.Iron_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Netherite_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Stone_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Copper_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Diamond_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.GetHammer3x3x3;
import org.ixlafen.coktools.hammer_3x3x3.Gold_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Hammer_3x3x3;
import org.ixlafen.coktools.hammer_3x3x3.Iron_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Netherite_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Stone_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Copper_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Diamond_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.GetHammer5x5x1;
import org.ixlafen.coktools.hammer_5x5x1.Gold_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Hammer_5x5x1;
import org.ixlafen.coktools.hammer_5x5x1.Iron_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Netherite_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Stone_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Copper_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Diamond_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.GetHammer5x5x5;
import org.ixlafen.coktools.hammer_5x5x5.Gold_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Hammer_5x5x5;
import org.ixlafen.coktools.hammer_5x5x5.Iron_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Netherite_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Stone_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_9x9x9.GetHammer9x9x9;
import org.ixlafen.coktools.hammer_9x9x9.Hammer_9x9x9;
import org.ixlafen.coktools.hammer_9x9x9.TNT_9x9x9_Hammer;

@EventBusSubscriber(modid = "coktools")
public class HammerEvents {
    /**
     * Holds positions whose break event this class is firing right now. fireBlockBreak posts a
     * break event for each extra block, and that event comes back into onBlockBreak; the set makes
     * that nested call return at once instead of starting another area break.
     */
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    @SubscribeEvent
    public static void onBlockBreak(BreakBlockEvent event) {
        Player player = event.getPlayer();
        // Non-player breaks and client-side players stop here, so the rest runs with a
        // ServerPlayer and its game mode.
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }
        ItemStack tool = player.getMainHandItem();
        BlockPos initialPos = event.getPos();

        if (HARVESTED_BLOCKS.contains(initialPos)) return;

        // An empty list means the held item is not one of the recognized hammers.
        List<BlockPos> blocksToBreak = getHammerBlocks(tool, initialPos, serverPlayer);
        if (blocksToBreak.isEmpty()) return;

        boolean isTNTHammer = tool.getItem() instanceof TNT_9x9x9_Hammer;
        // When preventsBlockDrops is true, extra blocks are set to air with no drops, no
        // experience and no durability loss.
        boolean isCreative = serverPlayer.preventsBlockDrops();

        // With no blocks beyond the targeted one, the TNT hammer spends no fuel
        // and plays no explosion sound.
        if (isTNTHammer && blocksToBreak.size() <= 1) return;

        ServerLevel level = (ServerLevel) event.getLevel();
        // The targeted block is still in place while the break event runs, so its state can be
        // read here.
        BlockState initialState = level.getBlockState(initialPos);

        if (isTNTHammer) {
            // The TNT hammer refuses air, unbreakable blocks (negative destroy speed), falling
            // blocks and spawners. The same test is applied to each area block below.
            if (initialState.isAir()
                    || initialState.getDestroySpeed(level, initialPos) < 0
                    || initialState.getBlock() instanceof FallingBlock
                    || initialState.is(Blocks.SPAWNER)) {
                return;
            }
        } else if (!isHammerTierValid(tool, initialState)) {
            // For a non-TNT hammer, a target outside the pickaxe tag or beyond the tool's tier
            // breaks alone, with no area effect.
            return;
        }

        // The count only decides whether anything in the area beyond the target is breakable; its
        // value is not used afterwards.
        int validBlocks = 0;
        // Validity is checked in a first pass so that TNT fuel is spent only when at least one
        // extra block will break.
        for (BlockPos pos : blocksToBreak) {
            // The targeted block is skipped because the ongoing event breaks it through the normal
            // path.
            if (pos.equals(initialPos)) continue;
            BlockState state = level.getBlockState(pos);
            boolean isValidBlock = isTNTHammer
                    ? (!state.isAir() && state.getDestroySpeed(level, pos) >= 0
                        && !(state.getBlock() instanceof FallingBlock)
                        && !state.is(Blocks.SPAWNER))
                    : (!state.isAir() && isHammerTierValid(tool, state));
            if (isValidBlock) validBlocks++;
        }
        if (validBlocks == 0) return;

        // TNT hammers consume fuel once per use
        if (isTNTHammer) {
            // Without fuel, no extra blocks break, but the targeted block still breaks because
            // this handler never cancels the event.
            if (!Hammer_9x9x9.consumeFuel(tool)) {
                return;
            }
            // A null player argument makes the sound play for every nearby player, including the
            // one holding the hammer.
            level.playSound(null, serverPlayer.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS, 0.8f, 1.0f);
        }

        for (BlockPos pos : blocksToBreak) {
            if (pos.equals(initialPos)) continue;

            BlockState state = level.getBlockState(pos);

            boolean isValidBlock = isTNTHammer
                    ? (!state.isAir() && !(state.getDestroySpeed(level, pos) < 0)
                        && !(state.getBlock() instanceof FallingBlock)
                        && !state.is(Blocks.SPAWNER))
                    : (!state.isAir() && isHammerTierValid(tool, state));

            if (isValidBlock) {
                // The position is added before firing so the nested event for it returns early in
                // this handler.
                HARVESTED_BLOCKS.add(pos);
                // Each extra block fires its own break event, so protection can keep it.
                if (CommonHooks.fireBlockBreak(level, serverPlayer.gameMode.getGameModeForPlayer(), serverPlayer, pos,
                        state).isCanceled()) {
                    // A canceled event leaves this block intact, costs no durability and awards no
                    // stat.
                    HARVESTED_BLOCKS.remove(pos);
                    continue;
                }

                if (isCreative) {
                    // UPDATE_ALL notifies neighbours and sends the change to clients.
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                } else {
                    // The block entity is fetched before the block is replaced with air, because
                    // drops and experience below read it.
                    BlockEntity blockEntity = state.hasBlockEntity() ? level.getBlockEntity(pos) : null;

                    // The loot parameters mirror a player break: the tool lets loot tables apply
                    // its enchantments, and the player is the acting entity.
                    LootParams.Builder lootBuilder = new LootParams.Builder(level)
                            .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                            .withParameter(LootContextParams.TOOL, tool)
                            .withOptionalParameter(LootContextParams.BLOCK_ENTITY, blockEntity)
                            .withOptionalParameter(LootContextParams.THIS_ENTITY, serverPlayer);

                    // Drops are computed while the block is still present, then the block is
                    // cleared before the items are spawned.
                    List<ItemStack> drops = state.getDrops(lootBuilder);
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

                    for (ItemStack drop : drops) {
                        Block.popResource(level, pos, drop);
                    }

                    // Passing false keeps this call from dropping experience, because experience
                    // is computed and spawned separately just below.
                    state.spawnAfterBreak(level, pos, tool, false);

                    // The block's base experience goes through the tool's enchantment effects, and
                    // only a positive result spawns orbs.
                    int xp = EnchantmentHelper.processBlockExperience(level, tool,
                            state.getExpDrop(level, pos, blockEntity, serverPlayer, tool));
                    if (xp > 0) {
                        state.getBlock().popExperience(level, pos, xp);
                    }

                    // TNT hammers use fuel instead of durability
                    if (!isTNTHammer) {
                        // Each extra block costs one durability on top of the targeted block's
                        // normal break. A 3x3x1 swing that clears nine blocks therefore uses eight
                        // points here, plus the target's own.
                        tool.hurtAndBreak(1, serverPlayer, serverPlayer.getEquipmentSlotForItem(tool));
                    }
                }
                // The mined-block stat counts each extra block, also when drops are prevented.
                serverPlayer.awardStat(Stats.BLOCK_MINED.get(state.getBlock()));
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }

    /**
     * Both conditions must hold: the block is in the pickaxe tag, and the tool reports it as
     * correct for drops. A tool of too low a tier fails the second check.
     */
    private static boolean isHammerTierValid(ItemStack tool, BlockState state) {
        return state.is(BlockTags.MINEABLE_WITH_PICKAXE) && tool.isCorrectToolForDrops(state);
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();

        // Crouching players keep the normal speed.
        if (player.isCrouching()) return;

        ItemStack tool = player.getMainHandItem();
        // Only the non-TNT hammers adjust the break speed
        if (!(tool.getItem() instanceof Hammer_3x3x1)
                && !(tool.getItem() instanceof Hammer_3x3x3)
                && !(tool.getItem() instanceof Hammer_5x5x1)
                && !(tool.getItem() instanceof Hammer_5x5x5)) {
            return;
        }

        BlockState targetState = event.getState();
        if (!isHammerTierValid(tool, targetState)) return;

        // The event may carry no position; without one the area can't be computed.
        BlockPos targetPos = event.getPosition().orElse(null);
        if (targetPos == null) return;

        List<BlockPos> area = getHammerBlocks(tool, targetPos, player);
        // A single-block area means no other block can change the speed.
        if (area.size() <= 1) return;

        Level level = player.level();

        float hardnessSum = 0.0f;
        int count = 0;

        // The area includes the target itself, so its hardness is part of the average; air,
        // invalid and unbreakable blocks are left out of both the sum and the count.
        for (BlockPos pos : area) {
            BlockState state = level.getBlockState(pos);
            if (!state.isAir() && isHammerTierValid(tool, state)) {
                float hardness = state.getDestroySpeed(level, pos);
                // Negative hardness means unbreakable
                if (hardness < 0) continue;
                hardnessSum += hardness;
                count++;
            }
        }

        if (count == 0) return;

        // Example: target hardness 1.5 in nine counted blocks where four have 3.0 and five have
        // 1.5 gives sum 19.5, average about 2.17, ratio about 0.69, so mining is slower. Equal
        // hardness everywhere gives ratio 1.
        float avgHardness = hardnessSum / count;
        float targetHardness = targetState.getDestroySpeed(level, targetPos);

        // Avoid division by zero; if either hardness is 0, regular mining applies
        if (avgHardness <= 0.0f || targetHardness <= 0.0f) return;

        // Scale the speed so the target mines as if it had the area's average hardness
        float ratio = targetHardness / avgHardness;

        // The existing new speed is multiplied rather than replaced, so changes from other
        // handlers carry through.
        event.setNewSpeed(event.getNewSpeed() * ratio);
    }

    /**
     * Resolves the hammer's AOE block list based on tool type and area size.
     */
    private static List<BlockPos> getHammerBlocks(ItemStack tool, BlockPos pos, Player player) {
        // The face comes from a fresh ray trace, not from the event, so both handlers use the same
        // orientation.
        Direction face = getPlayerLookDirection(player);

        // 3x3x1 tier hammers
        if (tool.getItem() instanceof Netherite_3x3x1_Hammer
                || tool.getItem() instanceof Diamond_3x3x1_Hammer
                || tool.getItem() instanceof Gold_3x3x1_Hammer
                || tool.getItem() instanceof Iron_3x3x1_Hammer
                || tool.getItem() instanceof Stone_3x3x1_Hammer
                || tool.getItem() instanceof Copper_3x3x1_Hammer) {
            // Each branch hands the position, face and player to that size's area helper; the tier
            // classes within a size share one shape.
            return GetHammer3x3x1.getHammer3x3x1Blocks(pos, face, player);
        }
        // 3x3x3 tier hammers
        if (tool.getItem() instanceof Netherite_3x3x3_Hammer
                || tool.getItem() instanceof Diamond_3x3x3_Hammer
                || tool.getItem() instanceof Gold_3x3x3_Hammer
                || tool.getItem() instanceof Iron_3x3x3_Hammer
                || tool.getItem() instanceof Stone_3x3x3_Hammer
                || tool.getItem() instanceof Copper_3x3x3_Hammer) {
            return GetHammer3x3x3.getHammer3x3x3Blocks(pos, face, player);
        }
        // 5x5x1 tier hammers
        if (tool.getItem() instanceof Netherite_5x5x1_Hammer
                || tool.getItem() instanceof Diamond_5x5x1_Hammer
                || tool.getItem() instanceof Gold_5x5x1_Hammer
                || tool.getItem() instanceof Iron_5x5x1_Hammer
                || tool.getItem() instanceof Stone_5x5x1_Hammer
                || tool.getItem() instanceof Copper_5x5x1_Hammer) {
            return GetHammer5x5x1.getHammer5x5x1Blocks(pos, face, player);
        }
        // 5x5x5 tier hammers
        if (tool.getItem() instanceof Netherite_5x5x5_Hammer
                || tool.getItem() instanceof Diamond_5x5x5_Hammer
                || tool.getItem() instanceof Gold_5x5x5_Hammer
                || tool.getItem() instanceof Iron_5x5x5_Hammer
                || tool.getItem() instanceof Stone_5x5x5_Hammer
                || tool.getItem() instanceof Copper_5x5x5_Hammer) {
            return GetHammer5x5x5.getHammer5x5x5Blocks(pos, face, player);
        }
        // TNT hammer (9x9x9)
        if (tool.getItem() instanceof TNT_9x9x9_Hammer) {
            return GetHammer9x9x9.getHammer9x9x9Blocks(pos, face, player);
        }
        // Items that are not hammers give an empty list, which both handlers treat as doing
        // nothing extra.
        return List.of();
    }

    /**
     * Returns which face of the block the player is looking at, using a ray trace from the player's eyes.
     */
    private static Direction getPlayerLookDirection(Player player) {
        Vec3 eyePos = player.getEyePosition(1.0f);
        // The trace reaches six blocks from the eyes; OUTLINE uses block outline shapes, and
        // fluids are ignored so water doesn't stop it.
        Vec3 lookVec = player.getViewVector(1.0f).scale(6.0d);
        BlockHitResult hitResult = player.level().clip(
                new ClipContext(eyePos, eyePos.add(lookVec), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));

        if (hitResult.getType() == HitResult.Type.MISS) {
            return Direction.DOWN; // Fallback when no block is hit
        }
        return hitResult.getDirection();
    }
}
