/*
 * Hooks the glass cutter into Fabric's use-block and before-break events, and hands the actual
 * work to GlassCutterInteractions on the server. A right click on glass or ice without crouching
 * attempts a right-click break. A left-click break is attempted before vanilla breaking, and when
 * it succeeds the vanilla break is cancelled.
 */
package org.ixlafen.coktools.glass_cutter;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.ixlafen.coktools.util.GlassUtils;

/**
 * Fabric-версия обработки взаимодействий стеклореза со стеклом/льдом.
 * Общая логика вынесена в {@link GlassCutterInteractions}.
 */
public class GlassCutterFabricEvents {

    public static void register() {
        UseBlockCallback.EVENT.register(GlassCutterFabricEvents::onUseBlock);
        PlayerBlockBreakEvents.BEFORE.register(GlassCutterFabricEvents::onBeforeBlockBreak);
    }

    private static InteractionResult onUseBlock(Player player, Level level, InteractionHand hand, BlockHitResult hitResult) {
        ItemStack heldItem = player.getItemInHand(hand);
        // Only the hand that triggered the event is checked, so here the cutter works from either
        // hand.
        if (!(heldItem.getItem() instanceof Glass_Cutter)) return InteractionResult.PASS;
        // Sneak + RMB is left to vanilla handling.
        // Glass cutter only triggers breaking/pane-removal on plain RMB, not Shift+RMB.
        if (player.isCrouching()) return InteractionResult.PASS;

        BlockPos pos = hitResult.getBlockPos();
        BlockState state = level.getBlockState(pos);

        if (!GlassUtils.isGlassType(state) && !GlassUtils.isIce(state)) {
            return InteractionResult.PASS;
        }

        // Nothing is changed on the client, and returning SUCCESS ends local handling. Only the
        // server branch below performs the break, which is what lets the casts to server types
        // hold.
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        if (GlassCutterInteractions.tryRightClickBreak(
                (ServerLevel) level, (ServerPlayer) player, pos, heldItem)) {
            return InteractionResult.SUCCESS;
        }
        // PASS when the helper declines, so vanilla use handling still runs.
        return InteractionResult.PASS;
    }

    private static boolean onBeforeBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        // Returning true lets vanilla breaking continue. Client-side calls always fall through
        // here.
        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) return true;
        ItemStack heldItem = player.getMainHandItem();
        if (!(heldItem.getItem() instanceof Glass_Cutter)) return true;
        // Unlike the use handler, this looks only at the main hand. A successful cutter break
        // returns false, which stops the vanilla break.
        return !GlassCutterInteractions.tryLeftClickBreak(serverLevel, serverPlayer, pos, state, heldItem);
    }

}
