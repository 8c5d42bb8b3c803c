/*
 * Extends a block broken on the server with a TNT_9x9x9_Hammer in the main hand to the area
 * GetHammer9x9x9 returns. A short ray from the eyes finds the struck face, and a first pass counts
 * the eligible neighbours. When at least two qualify, one TNT is taken from the hammer's fuel and
 * the effects play unless the player crouches. A second pass breaks each eligible neighbour
 * through the player's game mode, which raises this same event again. The shared set of positions
 * being broken makes those nested calls return at once.
 */
package org.ixlafen.coktools.event;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.ixlafen.coktools.item.custom.Hammer_9x9x9;
import org.ixlafen.coktools.item.hammers.TNT_9x9x9_Hammer;
import org.ixlafen.coktools.util.getblocks.GetHammer9x9x9;

@EventBusSubscriber(modid = "coktools")
public class Hammer9x9x9Events {

    /**
     * Holds the positions that are currently inside destroyBlock below; each one is added just
     * before and removed just after, so the BreakEvent that destroyBlock raises for it is ignored
     * instead of starting another area break.
     */
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();
    
    /**
     * This set is compared with the exact runtime class of the held item, so a subclass of a
     * listed hammer does not qualify.
     */
    private static final Set<Class<?>> VALID_HAMMER_9X9X9_CLASSES = Set.of(
        TNT_9x9x9_Hammer.class
    );

    private static boolean isValidHammer9x9x9Block(BlockState state) {
        if(state.isAir()) return false;
        
        // A negative destroy speed marks an unbreakable block, which is left in place.
        if(state.getDestroySpeed(null, null) < 0.0f) return false;
        
        if(state.is(Blocks.SPAWNER)) return false;
        
        if(state.getBlock() instanceof FallingBlock) return false;
        
        // Dirt-like blocks are accepted before the tool tags are checked; a block that is neither
        // dirt-like nor in one of the four tool tags is skipped.
        if(isDirtVariant(state)) return true;
        
        if(state.is(BlockTags.MINEABLE_WITH_SHOVEL)) return true;
        if(state.is(BlockTags.MINEABLE_WITH_PICKAXE)) return true;
        if(state.is(BlockTags.MINEABLE_WITH_AXE)) return true;
        if(state.is(BlockTags.MINEABLE_WITH_HOE)) return true;
        
        return false;
    }
    
    private static boolean isDirtVariant(BlockState state) {
        return state.is(Blocks.DIRT) || 
               state.is(Blocks.COARSE_DIRT) ||
               state.is(Blocks.ROOTED_DIRT) ||
               state.is(Blocks.MYCELIUM) ||
               state.is(Blocks.PODZOL) ||
               state.is(Blocks.GRASS_BLOCK);
    }

    @SubscribeEvent
    public static void onHammer9x9x9Usage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        if(!VALID_HAMMER_9X9X9_CLASSES.contains(mainHandItem.getItem().getClass())) {
            return;
        }

        if(!(player instanceof ServerPlayer serverPlayer)) return;

        BlockPos initialBlockPos = event.getPos();

        if(HARVESTED_BLOCKS.contains(initialBlockPos)) return;

        Vec3 eyePos = player.getEyePosition(1.0f);
        // BreakEvent gives no face, so a ray of 6 blocks along the view recovers it; the ray stops
        // at block outlines and passes through fluids.
        Vec3 lookVec = player.getViewVector(1.0f).scale(6.0);
        BlockHitResult hitResult = player.level().clip(new ClipContext(
            eyePos, eyePos.add(lookVec),
            ClipContext.Block.OUTLINE,
            ClipContext.Fluid.NONE,
            player
        ));

        // With no hit the event is left alone and only the one block breaks.
        if(hitResult.getType() == HitResult.Type.MISS) return;

        Direction face = hitResult.getDirection();
        
        // First pass: count valid blocks for TNT
        int validBlockCount = 0;
        for(BlockPos pos : GetHammer9x9x9.getHammer9x9x9Blocks(initialBlockPos, face, serverPlayer)) {
            // The origin is broken by the event itself, so it is neither counted here nor broken
            // again below.
            if(pos.equals(initialBlockPos)) continue;
            
            BlockState blockState = serverPlayer.level().getBlockState(pos);
            if(isValidHammer9x9x9Block(blockState)) {
                validBlockCount++;
            }
        }
        
        // Fuel is charged only when at least two neighbours qualify; with zero or one, the second
        // loop still breaks that neighbour without using TNT.
        if(validBlockCount >= 2) {
            // Check fuel and consume
            if(!Hammer_9x9x9.consumeFuel(mainHandItem)) {
                // Cancelling also stops the original block from breaking, so nothing is mined
                // while the hammer is empty.
                event.setCanceled(true);
                serverPlayer.displayClientMessage(Component.literal("No TNT fuel! Shift-right-click to add fuel.")
                    .withStyle(ChatFormatting.RED), true);
                return;
            }
            
            // Crouching breaks the area quietly and skips both effects below.
            if(!player.isCrouching()) {
                // spawn explosion sound at the broken block using the server level
                serverPlayer.level().playSound(null, initialBlockPos.getX(), initialBlockPos.getY(), initialBlockPos.getZ(),
                    SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS, 2.0f, 1.0f);
                // create a zero-power explosion to spawn particles (no TNT entity)
                serverPlayer.level().explode(null, initialBlockPos.getX(), initialBlockPos.getY(), initialBlockPos.getZ(), 0.0f, false, Level.ExplosionInteraction.NONE);
            }
        }

        // Now break the remaining valid blocks
        for(BlockPos pos : GetHammer9x9x9.getHammer9x9x9Blocks(initialBlockPos, face, serverPlayer)) {
            if(pos.equals(initialBlockPos)) continue;

            BlockState blockState = serverPlayer.level().getBlockState(pos);
            if(!isValidHammer9x9x9Block(blockState)) continue;

            HARVESTED_BLOCKS.add(pos);
            serverPlayer.gameMode.destroyBlock(pos);
            HARVESTED_BLOCKS.remove(pos);
        }
    }
}
