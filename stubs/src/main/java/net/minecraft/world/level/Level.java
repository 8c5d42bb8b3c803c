// Plain stand-in for Minecraft's Level, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An in-memory world: a map of non-air block states, the block entities, the entities, a game
 * time counter and a readable log of sounds, level events and game events.
 */
public class Level implements LevelReader {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 319;

    /** True on the client's copy. */
    private final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    /** The entities in the level (players, dropped items, golems). */
    public final List<Entity> entities;
    /** Readable lines: sounds, level events, game events. */
    public final List<String> log;
    public final RandomSource random;
    protected long gameTime;

    /** A new empty level. */
    public Level(boolean clientSide, long seed) {
        this.isClientSide = clientSide;
        this.blocks = new LinkedHashMap<>();
        this.blockEntities = new LinkedHashMap<>();
        this.entities = new ArrayList<>();
        this.log = new ArrayList<>();
        this.random = RandomSource.create(seed);
    }

    /**
     * A view of another level's blocks and block entities (e.g. the client's copy of the server
     * world in this single-process stand-in); entities and the log are its own.
     */
    protected Level(boolean clientSide, Level shared) {
        this.isClientSide = clientSide;
        this.blocks = shared.blocks;
        this.blockEntities = shared.blockEntities;
        this.entities = new ArrayList<>();
        this.log = new ArrayList<>();
        this.random = RandomSource.create(shared.random.nextLong());
        this.gameTime = shared.gameTime;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    public long getGameTime() {
        return gameTime;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.INSTANCE;
    }

    @Override
    public int getMaxY() {
        return MAX_Y;
    }

    public boolean isInWorldBounds(BlockPos pos) {
        return pos.getY() >= MIN_Y && pos.getY() <= MAX_Y;
    }

    // ----- blocks -----

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    /**
     * Puts a state at pos. A block entity is created for an entity block when the block changes
     * (or none exists) and removed when the block no longer has one. False if nothing changed.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isInWorldBounds(pos)) {
            return false;
        }
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        BlockEntity existing = blockEntities.get(pos);
        boolean sameBlock = old.getBlock() == state.getBlock();
        if (existing != null && (!sameBlock || !(state.getBlock() instanceof EntityBlock))) {
            existing.setRemoved();
            blockEntities.remove(pos);
            existing = null;
        }
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            if (existing == null) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) {
                    created.setLevel(this);
                    blockEntities.put(pos, created);
                }
            } else {
                existing.setBlockState(state);
            }
        }
        return true;
    }

    /** Replaces the block with air (or water, for a waterlogged block). */
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        FluidState fluid = getFluidState(pos);
        BlockState replacement = fluid.isSource() ? Blocks.WATER.defaultBlockState() : Blocks.AIR.defaultBlockState();
        if (getBlockState(pos) == replacement) {
            return false;
        }
        return setBlock(pos, replacement, 3 | (isMoving ? 64 : 0));
    }

    /** Breaks a block as the game does: the break event, its drops (no tool) if asked, then air. */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        FluidState fluid = state.getFluidState();
        levelEvent(null, 2001, pos, Block.getId(state));
        if (dropBlock) {
            BlockEntity be = state.hasBlockEntity() ? getBlockEntity(pos) : null;
            Block.dropResources(state, this, pos, be, breaker, ItemStack.EMPTY);
        }
        BlockState replacement = fluid.isSource() ? Blocks.WATER.defaultBlockState() : Blocks.AIR.defaultBlockState();
        boolean changed = setBlock(pos, replacement, 3);
        if (changed) {
            gameEvent(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.of(breaker, state));
        }
        return changed;
    }

    // ----- block entities -----

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Runs every block entity's ticker once (what the game does each tick). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.isRemoved() || blockEntities.get(be.getBlockPos()) != be) {
                continue;
            }
            BlockState state = getBlockState(be.getBlockPos());
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.getTicker(this, state, be.getType());
                if (ticker != null) {
                    ticker.tick(this, be.getBlockPos(), state, be);
                }
            }
        }
    }

    /** One game tick: block entity tickers, then the clock. */
    public void tick() {
        tickBlockEntities();
        gameTime++;
    }

    /** A block entity's data changed; in the game this marks the chunk for saving. */
    public void blockEntityChanged(BlockPos pos) {
    }

    /** Tells clients a block changed; there is no network here, so nothing is sent. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    // ----- entities -----

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    /** Whether the entity may change the block at pos (no spawn protection here: in bounds). */
    public boolean mayInteract(Entity entity, BlockPos pos) {
        return isInWorldBounds(pos);
    }

    // ----- sounds and events (logged) -----

    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log.add(String.format(Locale.ROOT, "sound %s at %s (%s, volume %.2f, pitch %.2f)",
                sound.location(), pos.toShortString(), source.name().toLowerCase(Locale.ROOT), volume, pitch));
    }

    /** A client effect; 2001 = block break particles + sound, data = Block.getId(state). */
    public void levelEvent(Entity except, int type, BlockPos pos, int data) {
        String detail = type == 2001 ? " " + Block.stateById(data) : " data " + data;
        log.add("level_event " + type + " at " + pos.toShortString() + detail);
    }

    public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) {
        StringBuilder line = new StringBuilder("game_event ").append(event.getName()).append(" at ").append(pos.toShortString());
        if (context.affectedState() != null) {
            line.append(" ").append(context.affectedState());
        }
        if (context.sourceEntity() != null) {
            line.append(" by ").append(context.sourceEntity().getClass().getSimpleName());
        }
        log.add(line.toString());
    }

    // ----- ray casting -----

    /**
     * Walks the ray block by block (grid traversal) and returns the first block that stops it,
     * with the face the ray entered through and the exact hit point, or a MISS at the end point.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
        BlockPos start = new BlockPos(x, y, z);
        if (stopsRay(context, start)) {
            Direction face = Direction.getApproximateNearest(-dx, -dy, -dz);
            return new BlockHitResult(from, face, start, true);
        }
        int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
        double tDeltaX = stepX == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dx);
        double tDeltaY = stepY == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dy);
        double tDeltaZ = stepZ == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dz);
        double tMaxX = stepX == 0 ? Double.POSITIVE_INFINITY : (stepX > 0 ? (x + 1 - from.x) : (from.x - x)) * tDeltaX;
        double tMaxY = stepY == 0 ? Double.POSITIVE_INFINITY : (stepY > 0 ? (y + 1 - from.y) : (from.y - y)) * tDeltaY;
        double tMaxZ = stepZ == 0 ? Double.POSITIVE_INFINITY : (stepZ > 0 ? (z + 1 - from.z) : (from.z - z)) * tDeltaZ;
        while (true) {
            double t;
            Direction face;
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                t = tMaxX;
                x += stepX;
                tMaxX += tDeltaX;
                face = stepX > 0 ? Direction.WEST : Direction.EAST;
            } else if (tMaxY <= tMaxZ) {
                t = tMaxY;
                y += stepY;
                tMaxY += tDeltaY;
                face = stepY > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tMaxZ;
                z += stepZ;
                tMaxZ += tDeltaZ;
                face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t > 1.0) {
                break;
            }
            BlockPos pos = new BlockPos(x, y, z);
            if (stopsRay(context, pos)) {
                Vec3 hit = new Vec3(from.x + dx * t, from.y + dy * t, from.z + dz * t);
                return new BlockHitResult(hit, face, pos, false);
            }
        }
        Direction missFace = Direction.getApproximateNearest(dx, dy, dz);
        return BlockHitResult.miss(to, missFace, BlockPos.containing(to.x, to.y, to.z));
    }

    private boolean stopsRay(ClipContext context, BlockPos pos) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (state.getBlock() instanceof LiquidBlock) {
            return context.fluidMode() == ClipContext.Fluid.ANY;
        }
        if (context.blockMode() == ClipContext.Block.COLLIDER) {
            return state.getBlock().hasCollision();
        }
        return true;
    }

    @Override
    public String toString() {
        return (isClientSide ? "ClientLevel" : "ServerLevel") + "[" + blocks.size() + " blocks, "
                + blockEntities.size() + " block entities, " + entities.size() + " entities, time " + gameTime + "]";
    }
}
