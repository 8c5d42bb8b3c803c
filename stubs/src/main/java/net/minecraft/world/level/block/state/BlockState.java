// Plain stand-in for Minecraft's BlockState, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;

/** A block plus an immutable map property -> value. Interned per block: equal states are identical. */
public final class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<?, ?> definition;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    /** The block seen as BlockBehaviour, whose protected hooks this package may call. */
    private BlockBehaviour behaviour() {
        return owner;
    }

    public Block getBlock() {
        return owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.contains(owner);
    }

    public boolean isAir() {
        return owner.isAirBlock();
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + this);
        }
        return property.getValueClass().cast(v);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + owner);
        }
        if (value.equals(values.get(property))) {
            return this;
        }
        Map<Property<?>, Comparable<?>> changed = new java.util.LinkedHashMap<>(values);
        changed.put(property, value);
        return definition.state(changed);
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return owner.destroyTime();
    }

    public boolean requiresCorrectToolForDrops() {
        return owner.requiresCorrectToolForDropsFlag();
    }

    public boolean hasBlockEntity() {
        return owner instanceof EntityBlock;
    }

    /** What breaking this state drops, computed by its block's own rule. */
    public List<ItemStack> getDrops(LootParams.Builder builder) {
        builder.withParameter(LootContextParams.BLOCK_STATE, this);
        return behaviour().getDrops(this, builder);
    }

    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, boolean includeData) {
        return behaviour().getCloneItemStack(level, pos, this, includeData);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return behaviour().canSurvive(this, level, pos);
    }

    public FluidState getFluidState() {
        return behaviour().getFluidState(this);
    }

    public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        behaviour().spawnAfterBreak(this, level, pos, tool, dropExperience);
    }

    /** Right click with an item on this block (PASS means: try the empty-hand use next). */
    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return behaviour().useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    /** Right click on this block with no item use. */
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return behaviour().useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    @Override
    public String toString() {
        // The text is the registry key plus properties, such as "minecraft:stone", unlike the
        // game, whose text starts with the block's own toString, "Block{minecraft:stone}".
        String id = String.valueOf(BuiltInRegistries.BLOCK.getKey(owner));
        if (values.isEmpty()) {
            return id;
        }
        return id + values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + nameOf(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String nameOf(Property property, Comparable value) {
        return property.getName(value);
    }
}
