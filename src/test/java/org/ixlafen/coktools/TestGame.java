package org.ixlafen.coktools;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.ixlafen.coktools.fabric.CoKToolsFabric;
import org.ixlafen.coktools.fabric.CoKToolsFabricClient;

/**
 * One game for a test: the mod started through its own entrypoints (once per JVM, as Fabric Loader
 * does), a fresh server level with a player, and the client's view of them.
 */
public final class TestGame {
    private static boolean started;

    public final ServerLevel level = new ServerLevel(1L);
    public final ServerPlayer player = new ServerPlayer(level, "Player");
    public final Minecraft mc = Minecraft.getInstance();

    /** Starts the mod with the given sibling mods present, then a new world. */
    public static TestGame start(String... mods) {
        if (!started) {
            List<String> ids = new ArrayList<>(List.of(mods));
            ids.add("coktools");
            FabricLoader.getInstance().addLoadedMods(ids);
            new CoKToolsFabric().onInitialize();
            new CoKToolsFabricClient().onInitializeClient();
            started = true;
        }
        return new TestGame();
    }

    private TestGame() {
        level.addFreshEntity(player);
        mc.level = new ClientLevel(level);
        mc.player = new LocalPlayer(mc.level, player);
        mc.setScreen(null);
    }

    public void set(BlockPos pos, BlockState state) {
        level.setBlock(pos, state, 3);
    }

    public BlockState get(BlockPos pos) {
        return level.getBlockState(pos);
    }

    /** Puts a stack in the hotbar slot and selects it. */
    public ItemStack hold(ItemLike item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.getInventory().setItem(0, stack);
        player.getInventory().setSelectedSlot(0);
        return stack;
    }

    /** Stands the player 2.5 blocks out from the face and looks at its centre, as the host's aim does. */
    public BlockHitResult aim(BlockPos pos, Direction face) {
        Vec3 eye = Vec3.atCenterOf(pos).add(face.getStepX() * 2.5, face.getStepY() * 2.5, face.getStepZ() * 2.5);
        player.setPos(eye.x, eye.y - player.getEyeHeight(), eye.z);
        player.lookAt(Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5));
        Vec3 from = player.getEyePosition(1.0F);
        BlockHitResult hit = level.clip(new ClipContext(from, from.add(player.getViewVector(1.0F).scale(6.0)),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        mc.gameRenderer.mainCamera().setPosition(from);
        mc.hitResult = hit;
        return hit;
    }

    /** Aims at the face and breaks the block through the server's break path. */
    public boolean breakBlock(BlockPos pos, Direction face) {
        aim(pos, face);
        return player.gameMode.destroyBlock(pos);
    }

    /** How many items of this kind lie dropped in the level. */
    public int dropped(ItemLike item) {
        int n = 0;
        for (Entity e : level.entities) {
            if (e instanceof ItemEntity drop && !e.isRemoved() && drop.getItem().is(item.asItem())) {
                n += drop.getItem().getCount();
            }
        }
        return n;
    }

    /** Runs game ticks: block entity tickers, the clock, then the player's carried items. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
            player.getInventory().tick();
        }
    }
}
