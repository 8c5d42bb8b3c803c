/*
 * Turns a single block break into an area break when the main-hand item is one of the hammer
 * types. A BEFORE break listener, active only on the server, picks the area from the hammer's
 * class and the face the player is looking at, checks the targeted block, and counts the other
 * blocks that qualify. For the TNT hammer it then spends fuel and plays an explosion sound. Each
 * extra block is offered to the same BEFORE event, then broken with drops or just cleared, and
 * credited as a mined-block stat. The targeted block is left to the normal break, because the
 * listener returns true on every path. HARVESTED_BLOCKS is shared static state, so the nested
 * event calls made for extra blocks return early instead of expanding again.
 */
package org.ixlafen.coktools.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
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

import org.ixlafen.coktools.hammer_3x3x1.Copper_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Diamond_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.GetHammer3x3x1;
import org.ixlafen.coktools.hammer_3x3x1.Gold_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Iron_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Netherite_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x1.Stone_3x3x1_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Copper_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Diamond_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.GetHammer3x3x3;
import org.ixlafen.coktools.hammer_3x3x3.Gold_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Iron_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Netherite_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_3x3x3.Stone_3x3x3_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Copper_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Diamond_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.GetHammer5x5x1;
import org.ixlafen.coktools.hammer_5x5x1.Gold_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Iron_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Netherite_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x1.Stone_5x5x1_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Copper_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Diamond_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.GetHammer5x5x5;
import org.ixlafen.coktools.hammer_5x5x5.Gold_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Iron_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Netherite_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_5x5x5.Stone_5x5x5_Hammer;
import org.ixlafen.coktools.hammer_9x9x9.GetHammer9x9x9;
import org.ixlafen.coktools.hammer_9x9x9.Hammer_9x9x9;
import org.ixlafen.coktools.hammer_9x9x9.TNT_9x9x9_Hammer;

public class FabricHammerEvents {
    // Positions currently being broken by a hammer, so their break events are not expanded again
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    /**
     * Hooks the listener into the BEFORE event, and nothing in this class runs until this is
     * called.
     */
    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register(FabricHammerEvents::onBeforeBlockBreak);
    }

    private static boolean onBeforeBlockBreak(Level level, Player player, BlockPos initialPos,
                                              BlockState initialState, BlockEntity blockEntity) {
        // Client-side calls and non-server players pass through untouched, and returning true lets
        // the break go ahead.
        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) {
            return true;
        }

        // This is the nested call made for an extra block further down. The position was added to
        // the set first, so it is not expanded again.
        if (HARVESTED_BLOCKS.contains(initialPos)) {
            return true;
        }

        ItemStack tool = player.getMainHandItem();
        List<BlockPos> blocksToBreak = getHammerBlocks(tool, initialPos, serverPlayer);
        if (blocksToBreak.isEmpty()) {
            return true;
        }

        boolean isTNTHammer = tool.getItem() instanceof TNT_9x9x9_Hammer;
        // When this is true, extra blocks are only cleared, with no loot and no durability loss.
        boolean isCreative = serverPlayer.preventsBlockDrops();

        // An area of one position or none has nothing to add beyond the normal break.
        if (isTNTHammer && blocksToBreak.size() <= 1) {
            return true;
        }

        if (isTNTHammer) {
            // With the TNT hammer, an area break is refused when the target is air, unbreakable
            // (negative destroy speed, as with bedrock), a falling block or a spawner. Only the
            // normal break then happens.
            if (initialState.isAir() || initialState.getDestroySpeed(serverLevel, initialPos) < 0 || 
                initialState.getBlock() instanceof FallingBlock || initialState.is(Blocks.SPAWNER)) {
                return true;
            }
        } else {
            // The other hammers need a target that is pickaxe-mineable and that the tool can
            // harvest.
            if (!isHammerTierValid(tool, initialState)) {
                return true;
            }
        }

        // This count leaves out the targeted block, so fuel is spent only when another block in the
        // area qualifies.
        int validBlocks = 0;
        for (BlockPos pos : blocksToBreak) {
            if (pos.equals(initialPos)) continue;
            BlockState state = serverLevel.getBlockState(pos);
            // These are the same rules as for the target, applied to each other position in the
            // area.
            boolean isValid = isTNTHammer ? 
                (!state.isAir() && state.getDestroySpeed(serverLevel, pos) >= 0 && 
                 !(state.getBlock() instanceof FallingBlock) && !state.is(Blocks.SPAWNER)) :
                (!state.isAir() && isHammerTierValid(tool, state));
            if (isValid) validBlocks++;
        }

        // For example, a lone stone block in open air mined with a 3x3x1 hammer has only air
        // around it. The count is 0, so the break stays normal and no fuel is spent.
        if (validBlocks == 0) return true;

        if (isTNTHammer) {
            // A false result leaves only the normal break. Fuel is taken once per area break,
            // however many blocks qualify.
            if (!Hammer_9x9x9.consumeFuel(tool)) {
                return true;
            }
            // A null player means every nearby client hears the sound, including the one breaking.
            serverLevel.playSound(null, serverPlayer.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(),
                    SoundSource.BLOCKS, 0.8F, 1.0F);
        }

        // The states are read again, because the first pass kept only a count.
        for (BlockPos pos : blocksToBreak) {
            if (pos.equals(initialPos)) continue;

            BlockState state = serverLevel.getBlockState(pos);

            boolean isValid = isTNTHammer ? 
                (!state.isAir() && !(state.getDestroySpeed(serverLevel, pos) < 0) && 
                 !(state.getBlock() instanceof FallingBlock) && !state.is(Blocks.SPAWNER)) :
                (!state.isAir() && isHammerTierValid(tool, state));

            if (isValid) {
                // The position is added before the event is fired, so the nested listener call
                // returns early.
                HARVESTED_BLOCKS.add(pos);
                // Each extra block is offered to the break listeners first, so protection can keep
                // it.
                if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(serverLevel, serverPlayer, pos, state,
                        serverLevel.getBlockEntity(pos))) {
                    // Removing a vetoed position keeps a later real break there from being
                    // skipped.
                    HARVESTED_BLOCKS.remove(pos);
                    continue;
                }

                if (isCreative) {
                    // Flag 3 updates the neighbours and sends the change to clients.
                    serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                } else {
                    // The block entity is fetched before the block is cleared, since setting air
                    // removes it, and the loot can depend on it.
                    BlockEntity be = state.hasBlockEntity() ? serverLevel.getBlockEntity(pos) : null;
                    
                    LootParams.Builder lootBuilder = new LootParams.Builder(serverLevel)
                            .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                            .withParameter(LootContextParams.TOOL, tool)
                            .withOptionalParameter(LootContextParams.BLOCK_ENTITY, be)
                            .withOptionalParameter(LootContextParams.THIS_ENTITY, serverPlayer);

                    // The drops are rolled from the old state with this tool, so the hammer's
                    // enchantments affect them. This must happen before setBlock.
                    List<ItemStack> drops = state.getDrops(lootBuilder);
                    serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    
                    for (ItemStack drop : drops) {
                        Block.popResource(serverLevel, pos, drop);
                    }
                    // Passing true lets the block give experience, as ores do.
                    state.spawnAfterBreak(serverLevel, pos, tool, true);
                    
                    if (!isTNTHammer) {
                        // One durability point is taken per extra block. The TNT hammer is spared
                        // here.
                        tool.hurtAndBreak(1, serverPlayer, serverPlayer.getEquipmentSlotForItem(tool));
                    }
                }
                
                // This lies outside the creative branch, so players who prevent drops are also
                // credited.
                serverPlayer.awardStat(Stats.BLOCK_MINED.get(state.getBlock()));
                // After each break the position is removed again, so the set is empty once the
                // loop ends.
                HARVESTED_BLOCKS.remove(pos);
            }
        }
        return true;
    }

    private static boolean isHammerTierValid(ItemStack tool, BlockState state) {
        // Both tests must pass. Dirt fails the first whatever the tool, and the second depends on
        // the tool's tier against the block.
        return state.is(BlockTags.MINEABLE_WITH_PICKAXE) && tool.isCorrectToolForDrops(state);
    }

    /**
     * The hammer's class alone chooses the shape. Any other item yields an empty list, which makes
     * the listener leave the break alone.
     */
    private static List<BlockPos> getHammerBlocks(ItemStack tool, BlockPos pos, Player player) {
        Direction face = getPlayerLookDirection(player);
        if (tool.getItem() instanceof Netherite_3x3x1_Hammer || tool.getItem() instanceof Diamond_3x3x1_Hammer ||
                tool.getItem() instanceof Gold_3x3x1_Hammer || tool.getItem() instanceof Iron_3x3x1_Hammer ||
                tool.getItem() instanceof Stone_3x3x1_Hammer || tool.getItem() instanceof Copper_3x3x1_Hammer) {
            return GetHammer3x3x1.getHammer3x3x1Blocks(pos, face, player);
        } else if (tool.getItem() instanceof Netherite_3x3x3_Hammer || tool.getItem() instanceof Diamond_3x3x3_Hammer ||
                tool.getItem() instanceof Gold_3x3x3_Hammer || tool.getItem() instanceof Iron_3x3x3_Hammer ||
                tool.getItem() instanceof Stone_3x3x3_Hammer || tool.getItem() instanceof Copper_3x3x3_Hammer) {
            return GetHammer3x3x3.getHammer3x3x3Blocks(pos, face, player);
        } else if (tool.getItem() instanceof Netherite_5x5x1_Hammer || tool.getItem() instanceof Diamond_5x5x1_Hammer ||
                tool.getItem() instanceof Gold_5x5x1_Hammer || tool.getItem() instanceof Iron_5x5x1_Hammer ||
                tool.getItem() instanceof Stone_5x5x1_Hammer || tool.getItem() instanceof Copper_5x5x1_Hammer) {
            return GetHammer5x5x1.getHammer5x5x1Blocks(pos, face, player);
        } else if (tool.getItem() instanceof Netherite_5x5x5_Hammer || tool.getItem() instanceof Diamond_5x5x5_Hammer ||
                tool.getItem() instanceof Gold_5x5x5_Hammer || tool.getItem() instanceof Iron_5x5x5_Hammer ||
                tool.getItem() instanceof Stone_5x5x5_Hammer || tool.getItem() instanceof Copper_5x5x5_Hammer) {
            return GetHammer5x5x5.getHammer5x5x5Blocks(pos, face, player);
        } else if (tool.getItem() instanceof TNT_9x9x9_Hammer) {
            return GetHammer9x9x9.getHammer9x9x9Blocks(pos, face, player);
        }
        return List.of();
    }

    /**
     * A fresh 6-block ray is cast from the eyes, against outline shapes and ignoring fluids, and
     * the face it hits is returned. For example, looking at a block's top gives UP. A miss falls
     * back to DOWN.
     */
    private static Direction getPlayerLookDirection(Player player) {
        Vec3 eyePos = player.getEyePosition(1.0F);
        Vec3 lookVec = player.getViewVector(1.0F).scale(6.0);
        BlockHitResult hitResult = player.level().clip(
                new ClipContext(eyePos, eyePos.add(lookVec), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)
        );
        if (hitResult.getType() == HitResult.Type.MISS) {
            return Direction.DOWN;
        }
        return hitResult.getDirection();
    }
}
