// Plain stand-in for Minecraft's Block, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

/** A block type: its states, settings and its own drop rule. */
public class Block extends BlockBehaviour implements ItemLike, Registry.RegistrationListener {
    private static final List<BlockState> STATES_BY_ID = new ArrayList<>();
    private static final Map<BlockState, Integer> IDS_BY_STATE = new HashMap<>();

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;
    private Identifier id;
    /** The block's own drop rule (set by Blocks for vanilla blocks); null = default rule. */
    DropRule dropRule;

    public Block(Properties properties) {
        super(properties);
        if (properties.getId() != null) {
            this.id = properties.getId().location();
        }
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.stateDefinition = builder.create();
        registerDefaultState(stateDefinition.any());
    }

    /** Subclasses add their properties here. */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return stateDefinition;
    }

    @Override
    public void onRegistered(Identifier id) {
        this.id = id;
    }

    /** The registry id (or the id given by Properties.setId), null before either. */
    public Identifier getIdentifier() {
        return id;
    }

    public String getDescriptionId() {
        return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath();
    }

    public Component getName() {
        return Component.translatable(getDescriptionId());
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }

    /** A number standing for a state (ids are handed out on first use). */
    public static synchronized int getId(BlockState state) {
        if (state == null) {
            return 0;
        }
        Integer known = IDS_BY_STATE.get(state);
        if (known != null) {
            return known;
        }
        int next = STATES_BY_ID.size();
        STATES_BY_ID.add(state);
        IDS_BY_STATE.put(state, next);
        return next;
    }

    public static synchronized BlockState stateById(int id) {
        return id >= 0 && id < STATES_BY_ID.size() ? STATES_BY_ID.get(id) : Blocks.AIR.defaultBlockState();
    }

    // ----- drops -----

    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        ItemStack tool = params.getOptionalParameter(LootContextParams.TOOL);
        if (hasNoLootTable()) {
            return List.of();
        }
        Loot loot = new Loot(state, tool == null ? ItemStack.EMPTY : tool, params.getLevel().getRandom());
        return dropRule != null ? dropRule.drops(loot) : loot.selfIfHarvested();
    }

    private static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity,
                                            Entity entity, ItemStack tool) {
        LootParams.Builder builder = new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                .withParameter(LootContextParams.TOOL, tool == null ? ItemStack.EMPTY : tool)
                .withOptionalParameter(LootContextParams.THIS_ENTITY, entity)
                .withOptionalParameter(LootContextParams.BLOCK_ENTITY, blockEntity);
        return state.getDrops(builder);
    }

    /** Computes the drops with the tool and spawns them as item entities (server only). */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity,
                                     Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            for (ItemStack drop : getDrops(state, serverLevel, pos, blockEntity, entity, tool)) {
                popResource(level, pos, drop);
            }
            state.spawnAfterBreak(serverLevel, pos, tool == null ? ItemStack.EMPTY : tool, true);
        }
    }

    /** Before a player's break: the break effect (level event 2001). */
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        level.levelEvent(player, 2001, pos, getId(state));
        return state;
    }

    /** After a player's break removed the block: the mined stat and the drops for the tool. */
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        player.awardStat(Stats.BLOCK_MINED.get(this));
        dropResources(state, level, pos, blockEntity, player, tool);
    }

    /** Spawns a stack as an item entity near the block's centre (server only). */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (level.isClientSide() || stack.isEmpty()) {
            return;
        }
        RandomSource r = level.getRandom();
        double x = pos.getX() + 0.5 + (r.nextDouble() - 0.5) * 0.5;
        double y = pos.getY() + 0.5 + (r.nextDouble() - 0.5) * 0.5 - 0.125;
        double z = pos.getZ() + 0.5 + (r.nextDouble() - 0.5) * 0.5;
        level.addFreshEntity(new ItemEntity(level, x, y, z, stack));
    }

    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        Item item = asItem();
        return item == Items.AIR ? ItemStack.EMPTY : new ItemStack(item);
    }

    @Override
    public String toString() {
        return "Block{" + (id == null ? "unregistered" : id.toString()) + "}";
    }

    // ----- drop rule helpers -----

    /** A block's own drop rule. */
    @FunctionalInterface
    interface DropRule {
        List<ItemStack> drops(Loot loot);
    }

    /** The inputs of a drop rule and small helpers to express one. */
    static final class Loot {
        final BlockState state;
        final ItemStack tool;
        final RandomSource random;

        Loot(BlockState state, ItemStack tool, RandomSource random) {
            this.state = state;
            this.tool = tool;
            this.random = random;
        }

        /** The tool has Silk Touch. */
        boolean silk() {
            if (tool.isEmpty()) {
                return false;
            }
            Holder<Enchantment> silkTouch = RegistryAccess.INSTANCE.<Enchantment>lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(Enchantments.SILK_TOUCH);
            return EnchantmentHelper.getItemEnchantmentLevel(silkTouch, tool) > 0;
        }

        boolean shears() {
            Identifier key = tool.isEmpty() ? null : BuiltInRegistries.ITEM.getKey(tool.getItem());
            return key != null && key.getPath().equals("shears");
        }

        /** Drops are allowed: no correct tool is needed, or the tool is correct. */
        boolean harvestable() {
            return !state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state);
        }

        /** One of the block's own item. */
        List<ItemStack> self() {
            Item item = state.getBlock().asItem();
            return item == Items.AIR ? List.of() : List.of(new ItemStack(item));
        }

        List<ItemStack> selfIfHarvested() {
            return harvestable() ? self() : List.of();
        }

        /** count of the vanilla item minecraft:path (nothing if the item does not exist). */
        List<ItemStack> item(String path, int count) {
            Item item = itemById(path);
            return item == null || count <= 0 ? List.of() : List.of(new ItemStack(item, count));
        }

        int between(int min, int max) {
            return min + random.nextInt(max - min + 1);
        }

        boolean chance(float p) {
            return random.nextFloat() < p;
        }
    }

    /** The vanilla item minecraft:path, or null. */
    static Item itemById(String path) {
        Item air = Items.AIR; // makes sure the vanilla items are registered
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(path));
        return item == air ? null : item;
    }
}
