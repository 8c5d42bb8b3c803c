package org.ixlafen.coktools.concrete_mixer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.ixlafen.coktools.registries.CommonBlockEntities;
import org.jetbrains.annotations.Nullable;

/**
 * Block entity of the Concrete Mixer: turns concrete powder into concrete of the same colour,
 * burning water as fuel. Built like RockCrusherBlockEntity, without the content display.
 */
public class ConcreteMixerBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
    private static final int SLOT_INPUT = 0;
    private static final int SLOT_FUEL = 1;
    private static final int SLOT_RESULT = 2;
    /**
     * Blast furnace speed: one conversion every 100 ticks.
     */
    private static final int MIX_TIME_TOTAL = 100;
    /**
     * A bucket lasts 100 conversions and a bottle 20, as ConcreteMixerBlockItem's tooltip says.
     */
    private static final int WATER_BUCKET_FUEL = 100 * MIX_TIME_TOTAL;
    private static final int WATER_BOTTLE_FUEL = 20 * MIX_TIME_TOTAL;
    /**
     * Tint used while no powder or concrete is inside: opaque white, which leaves the texture
     * unchanged.
     */
    public static final int DEFAULT_COLOR = 0xFFFFFFFF;

    protected NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);
    int litTime;
    int litDuration;
    int mixingProgress;
    int mixingTotalTime;

    /**
     * Indices 0 to 3 are litTime, litDuration, mixingProgress and mixingTotalTime; the menu syncs
     * these slots, and its progress getters read them by the same indices.
     */
    public final ContainerData dataAccess = new ContainerData() {
        public int get(int index) {
            return switch (index) {
                case 0 -> ConcreteMixerBlockEntity.this.litTime;
                case 1 -> ConcreteMixerBlockEntity.this.litDuration;
                case 2 -> ConcreteMixerBlockEntity.this.mixingProgress;
                case 3 -> ConcreteMixerBlockEntity.this.mixingTotalTime;
                default -> 0;
            };
        }

        public void set(int index, int value) {
            switch (index) {
                case 0:
                    ConcreteMixerBlockEntity.this.litTime = value;
                    break;
                case 1:
                    ConcreteMixerBlockEntity.this.litDuration = value;
                    break;
                case 2:
                    ConcreteMixerBlockEntity.this.mixingProgress = value;
                    break;
                case 3:
                    ConcreteMixerBlockEntity.this.mixingTotalTime = value;
            }
        }

        public int getCount() {
            return 4;
        }
    };

    public ConcreteMixerBlockEntity(BlockPos pos, BlockState state) {
        super(CommonBlockEntities.CONCRETE_MIXER.get(), pos, state);
        // Starts at the full mix time so the completion check in serverTick has a positive target
        // from the first tick.
        this.mixingTotalTime = MIX_TIME_TOTAL;
    }

    /**
     * Water bucket gives 10000 ticks, a potion gives 2000 only when its contents are plain water;
     * every other stack gives 0.
     */
    private static int getWaterFuelValue(ItemStack stack) {
        if (stack.is(Items.WATER_BUCKET)) {
            return WATER_BUCKET_FUEL;
        } else {
            // A potion without potion contents counts as EMPTY, which is not water.
            PotionContents potion = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
            return stack.is(Items.POTION) && potion.is(Potions.WATER) ? WATER_BOTTLE_FUEL : 0;
        }
    }

    public static boolean isWaterFuel(ItemStack stack) {
        return getWaterFuelValue(stack) > 0;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ConcreteMixerBlockEntity blockEntity) {
        boolean wasLit = blockEntity.isLit();
        boolean changed = false;

        // Burn time drops by one per tick: a bucket lasts 100 conversions of 100 ticks, a bottle 20.
        if (blockEntity.isLit()) {
            --blockEntity.litTime;
        }

        ItemStack fuelStack = blockEntity.items.get(SLOT_FUEL);
        ItemStack inputStack = blockEntity.items.get(SLOT_INPUT);
        boolean hasFuel = !fuelStack.isEmpty();
        boolean hasInput = !inputStack.isEmpty();

        // With no fuel or no input and nothing burning, partial progress decays by 2 per tick.
        if (!blockEntity.isLit() && (!hasFuel || !hasInput)) {
            if (blockEntity.mixingProgress > 0) {
                blockEntity.mixingProgress = Math.max(0, blockEntity.mixingProgress - 2);
            }
        } else {
            int maxStackSize = blockEntity.getMaxStackSize();

            // Water is consumed only when a conversion could actually happen.
            if (!blockEntity.isLit() && blockEntity.canMix(blockEntity.items, maxStackSize)) {
                // Anything other than water yields 0, which leaves the mixer unlit.
                blockEntity.litTime = getWaterFuelValue(fuelStack);
                blockEntity.litDuration = blockEntity.litTime;

                if (blockEntity.isLit()) {
                    changed = true;
                    // Each refuel takes one item and leaves the empty container once the last one
                    // is used, so it can be pulled out from below.
                    if (fuelStack.is(Items.WATER_BUCKET)) {
                        fuelStack.shrink(1);
                        if (fuelStack.isEmpty()) {
                            blockEntity.items.set(SLOT_FUEL, new ItemStack(Items.BUCKET));
                        }
                    } else if (fuelStack.is(Items.POTION)) {
                        fuelStack.shrink(1);
                        if (fuelStack.isEmpty()) {
                            blockEntity.items.set(SLOT_FUEL, new ItemStack(Items.GLASS_BOTTLE));
                        }
                    }
                }
            }

            // Progress advances only while lit and mixable; losing either resets it to 0.
            if (blockEntity.isLit() && blockEntity.canMix(blockEntity.items, maxStackSize)) {
                ++blockEntity.mixingProgress;
                if (blockEntity.mixingProgress >= blockEntity.mixingTotalTime) {
                    blockEntity.mixingProgress = 0;
                    blockEntity.mixingTotalTime = MIX_TIME_TOTAL;
                    if (blockEntity.mix(blockEntity.items, maxStackSize)) {
                        blockEntity.setChanged();
                    }
                    changed = true;
                }
            } else {
                blockEntity.mixingProgress = 0;
            }
        }

        // The LIT property is written only when the lit state flipped during this tick.
        if (wasLit != blockEntity.isLit()) {
            changed = true;
            state = state.setValue(AbstractFurnaceBlock.LIT, blockEntity.isLit());
            level.setBlock(pos, state, 3);
        }

        if (changed) {
            setChanged(level, pos, state);
            level.sendBlockUpdated(pos, state, state, 3);
        }
    }

    /**
     * True only when the input is concrete powder and its concrete fits in the result slot.
     */
    private boolean canMix(NonNullList<ItemStack> stacks, int maxStackSize) {
        ItemStack inputStack = stacks.get(SLOT_INPUT);
        if (inputStack.isEmpty()) {
            return false;
        }
        ItemStack result = getMixResult(inputStack);
        if (result.isEmpty()) {
            return false;
        }
        ItemStack outputStack = stacks.get(SLOT_RESULT);
        if (outputStack.isEmpty()) {
            return true;
        } else if (!ItemStack.isSameItemSameComponents(outputStack, result)) {
            return false;
        }
        return outputStack.getCount() + result.getCount() <= maxStackSize &&
                outputStack.getCount() + result.getCount() <= outputStack.getMaxStackSize();
    }

    /**
     * Mirrors canMix, then adds the concrete to the output and takes one powder.
     */
    private boolean mix(NonNullList<ItemStack> stacks, int maxStackSize) {
        if (!this.canMix(stacks, maxStackSize)) {
            return false;
        }
        ItemStack inputStack = stacks.get(SLOT_INPUT);
        ItemStack outputStack = stacks.get(SLOT_RESULT);
        ItemStack result = getMixResult(inputStack);
        if (outputStack.isEmpty()) {
            stacks.set(SLOT_RESULT, result.copy());
        } else {
            outputStack.grow(result.getCount());
        }
        inputStack.shrink(1);
        return true;
    }

    /**
     * The colour of the concrete powder in the stack, or null for any other item.
     */
    @Nullable
    private static DyeColor getPowderColor(ItemStack stack) {
        for (DyeColor color : DyeColor.values()) {
            if (stack.is(Items.CONCRETE_POWDER.pick(color))) {
                return color;
            }
        }
        return null;
    }

    @Nullable
    private static DyeColor getConcreteColor(ItemStack stack) {
        for (DyeColor color : DyeColor.values()) {
            if (stack.is(Items.CONCRETE.pick(color))) {
                return color;
            }
        }
        return null;
    }

    /**
     * One concrete of the powder's colour; empty when the stack is no concrete powder.
     */
    private static ItemStack getMixResult(ItemStack input) {
        DyeColor color = getPowderColor(input);
        return color == null ? ItemStack.EMPTY : new ItemStack(Items.CONCRETE.pick(color));
    }

    public static boolean isConcretePowder(ItemStack stack) {
        return getPowderColor(stack) != null;
    }

    /**
     * Opaque ARGB colour of what is being mixed: the powder in the input slot, else the concrete
     * in the result slot, else DEFAULT_COLOR. Read by the renderer and the block tint.
     */
    public int getCurrentConcreteColor() {
        DyeColor color = getPowderColor(this.items.get(SLOT_INPUT));
        if (color == null) {
            color = getConcreteColor(this.items.get(SLOT_RESULT));
        }
        return color == null ? DEFAULT_COLOR : 0xFF000000 | color.getTextureDiffuseColor();
    }

    protected boolean isLit() {
        return this.litTime > 0;
    }

    protected Component getDefaultName() {
        return Component.translatable("container.coktools.concrete_mixer");
    }

    protected NonNullList<ItemStack> getItems() {
        return this.items;
    }

    protected void setItems(NonNullList<ItemStack> items) {
        this.items = items;
    }

    protected AbstractContainerMenu createMenu(int id, Inventory player) {
        return new ConcreteMixerMenu(id, player, this, this.dataAccess);
    }

    public int getContainerSize() {
        return this.items.size();
    }

    public boolean isEmpty() {
        for (ItemStack stack : this.items) {
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * On the server the change is also pushed to clients at once, so the tint follows inserts.
     */
    public void setItem(int slot, ItemStack stack) {
        super.setItem(slot, stack);
        this.setChanged();
        if (this.level != null && !this.level.isClientSide()) {
            this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
        }
    }

    /**
     * Top face feeds powder, bottom face reaches result and fuel, the sides reach fuel only.
     */
    private static final int[] SLOTS_FOR_UP = new int[]{SLOT_INPUT};
    private static final int[] SLOTS_FOR_DOWN = new int[]{SLOT_RESULT, SLOT_FUEL};
    private static final int[] SLOTS_FOR_SIDES = new int[]{SLOT_FUEL};

    public int[] getSlotsForFace(Direction side) {
        return side == Direction.DOWN ? SLOTS_FOR_DOWN : (side == Direction.UP ? SLOTS_FOR_UP : SLOTS_FOR_SIDES);
    }

    public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
        return this.canPlaceItem(index, stack);
    }

    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        // From below, the fuel slot yields only empty buckets and glass bottles.
        if (direction == Direction.DOWN && index == SLOT_FUEL) {
            return stack.is(Items.BUCKET) || stack.is(Items.GLASS_BOTTLE);
        }
        return true;
    }

    /**
     * The result slot never accepts items, the fuel slot only water, the input slot only concrete
     * powder.
     */
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (slot == SLOT_RESULT) {
            return false;
        } else if (slot == SLOT_FUEL) {
            return isWaterFuel(stack);
        } else if (slot == SLOT_INPUT) {
            return isConcretePowder(stack);
        }
        return true;
    }

    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("BurnTime", this.litTime);
        output.putInt("BurnDuration", this.litDuration);
        output.putInt("MixTime", this.mixingProgress);
        output.putInt("MixTimeTotal", this.mixingTotalTime);
        ContainerHelper.saveAllItems(output, this.items, false);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveCustomOnly(registries);
    }

    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        this.items = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, this.items);
        this.litTime = input.getIntOr("BurnTime", 0);
        this.litDuration = input.getIntOr("BurnDuration", 0);
        this.mixingProgress = input.getIntOr("MixTime", 0);
        // A missing total falls back to the full mix time, so progress always has a target.
        this.mixingTotalTime = input.getIntOr("MixTimeTotal", MIX_TIME_TOTAL);
    }
}
