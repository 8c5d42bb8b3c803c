/*
 * Runs a water-fueled crushing machine with three slots: input rock, water fuel and output. Each
 * server tick, serverTick takes water from the fuel slot and turns it into burn time. It advances
 * crushing progress while the machine burns and the current recipe fits. When progress completes,
 * it replaces one input with the recipe's output. Fixed recipes come from getRockCrushResult,
 * while gilded blackstone rolls a random gold nugget count instead. Burn time and progress are
 * shared with the menu through dataAccess, saved under named keys, and pushed to clients with
 * block updates so the block's LIT and CONTENT properties and rendered contents stay current.
 */
package org.ixlafen.coktools.rock_crusher;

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
import net.minecraft.util.RandomSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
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

public class RockCrusherBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {
    private static final int SLOT_INPUT = 0;
    private static final int SLOT_FUEL = 1;
    private static final int SLOT_RESULT = 2;
    /**
     * Ticks per crush; with the fuel values below, one water bucket lasts 10000 / 100 = 100
     * crushes and one water bottle 20.
     */
    private static final int CRUSH_TIME_TOTAL = 100;
    private static final int WATER_BUCKET_FUEL = 10000;
    private static final int WATER_BOTTLE_FUEL = 2000;
    /**
     * Bounds for one gilded blackstone roll: the count is MIN + nextInt(MAX), so 1 to 20 nuggets
     * before clamping to free output space.
     */
    private static final int GILDED_BLACKSTONE_MIN_NUGGETS = 1;
    private static final int GILDED_BLACKSTONE_MAX_NUGGETS = 20;

    /**
     * Indexed by the SLOT_ constants; setItems and loadAdditional replace the whole list, so other
     * code must re-read this field rather than keep an old reference.
     */
    protected NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);
    /**
     * Remaining burn ticks; the machine counts as lit while this is above zero. litDuration keeps
     * the starting value so the gauge can show a fraction.
     */
    int litTime;
    int litDuration;
    int crushingProgress;
    int crushingTotalTime;

    /**
     * Exposes the four tick counters to the menu by fixed index: 0 burn time left, 1 burn
     * duration, 2 crush progress, 3 crush total. getLitProgress and getCrushProgress read through
     * these same indices, so the order must not change.
     */
    public final ContainerData dataAccess = new ContainerData() {
        public int get(int index) {
            return switch (index) {
                case 0 -> RockCrusherBlockEntity.this.litTime;
                case 1 -> RockCrusherBlockEntity.this.litDuration;
                case 2 -> RockCrusherBlockEntity.this.crushingProgress;
                case 3 -> RockCrusherBlockEntity.this.crushingTotalTime;
                default -> 0;
            };
        }

        // Indices outside 0 to 3 are ignored, matching get, which returns 0 for them.
        public void set(int index, int value) {
            switch (index) {
                case 0:
                    RockCrusherBlockEntity.this.litTime = value;
                    break;
                case 1:
                    RockCrusherBlockEntity.this.litDuration = value;
                    break;
                case 2:
                    RockCrusherBlockEntity.this.crushingProgress = value;
                    break;
                case 3:
                    RockCrusherBlockEntity.this.crushingTotalTime = value;
            }
        }

        public int getCount() {
            return 4;
        }
    };

    public RockCrusherBlockEntity(BlockPos pos, BlockState state) {
        super(CommonBlockEntities.ROCK_CRUSHER.get(), pos, state);
        // The field would otherwise start at 0, which getCrushProgress treats as no progress and
        // the tick's equality check could not reach after the first increment.
        this.crushingTotalTime = CRUSH_TIME_TOTAL;
    }

    /**
     * Only a water bucket or a plain POTION item whose contents are water yields fuel; any other
     * potion, or an item without potion contents (defaulting to EMPTY), gives 0.
     */
    private static int getWaterFuelValue(ItemStack stack) {
        if (stack.is(Items.WATER_BUCKET)) {
            return WATER_BUCKET_FUEL;
        } else {
            PotionContents potion = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
            return stack.is(Items.POTION) && potion.is(Potions.WATER) ? WATER_BOTTLE_FUEL : 0;
        }
    }

    private static boolean isWaterFuel(ItemStack stack) {
        return getWaterFuelValue(stack) > 0;
    }

    /**
     * Handles one server tick in a fixed order. First it sets the CONTENT property from the lit
     * state at the start of the tick. Then it spends one burn tick and possibly lights from new
     * fuel. Next it advances or resets crushing, and finally it syncs LIT and marks the entity
     * dirty. The changed flag gathers every reason to save and resend the block, so that work
     * happens at most once per tick.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, RockCrusherBlockEntity blockEntity) {
        boolean wasLit = blockEntity.isLit();
        boolean changed = false;

        RockCrusherBlock.ContentType newContent;
        // Unlit shows EMPTY; lit shows ROCK when the input slot holds a crushable item, else
        // WATER.
        if (!blockEntity.isLit()) {
            newContent = RockCrusherBlock.ContentType.EMPTY;
        } else {
            newContent = blockEntity.hasRockInput() ? RockCrusherBlock.ContentType.ROCK : RockCrusherBlock.ContentType.WATER;
        }

        RockCrusherBlock.ContentType currentContent = state.getValue(RockCrusherBlock.CONTENT);
        if (currentContent != newContent) {
            state = state.setValue(RockCrusherBlock.CONTENT, newContent);
            // Flag 3 notifies neighbours and sends the new state to clients; the local state
            // variable is updated too so later setValue calls build on it.
            level.setBlock(pos, state, 3);
            changed = true;
        }

        // Burn time is spent before the fuel check, so a bucket lit with 10000 ticks stays lit for
        // exactly 10000 ticks counting the lighting tick.
        if (blockEntity.isLit()) {
            --blockEntity.litTime;
        }

        ItemStack fuelStack = blockEntity.items.get(SLOT_FUEL);
        ItemStack inputStack = blockEntity.items.get(SLOT_INPUT);
        boolean hasFuel = !fuelStack.isEmpty();
        boolean hasInput = !inputStack.isEmpty();

        // Idle branch: nothing burns and either fuel or input is missing, so progress decays by 2
        // per tick, e.g. 7 becomes 5, 3, 1, 0 instead of resetting at once.
        if (!blockEntity.isLit() && (!hasFuel || !hasInput)) {
            // If not lit and conditions not met, reset crushing progress gradually
            if (!blockEntity.isLit() && blockEntity.crushingProgress > 0) {
                blockEntity.crushingProgress = Math.max(0, blockEntity.crushingProgress - 2);
            }
        } else {
            int maxStackSize = blockEntity.getMaxStackSize();

            // Lights only when a crush can actually happen, so fuel is not spent on an empty or
            // full machine. If the fuel slot holds no water, the value is 0, isLit stays false,
            // and nothing is consumed.
            if (!blockEntity.isLit() && blockEntity.canCrush(blockEntity.items, maxStackSize)) {
                blockEntity.litTime = getWaterFuelValue(fuelStack);
                blockEntity.litDuration = blockEntity.litTime;

                if (blockEntity.isLit()) {
                    changed = true;

                    // The water is used up when lighting, and the slot receives the empty
                    // container only once the stack reaches zero. A multi-item potion stack just
                    // shrinks, and the glass bottle appears after the last one.
                    if (hasFuel) {
                        if (fuelStack.is(Items.WATER_BUCKET)) {
                            fuelStack.shrink(1);
                            if (fuelStack.isEmpty()) {
                                blockEntity.items.set(SLOT_FUEL, new ItemStack(Items.BUCKET));
                            } else if (blockEntity.items.get(SLOT_FUEL).isEmpty()) {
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
            }

            // Progress counts only while lit and while the output still has room. Otherwise it
            // drops straight to 0, unlike the gradual decay in the idle branch. With a total of
            // 100, the crush happens on the tick that progress reaches 100.
            if (blockEntity.isLit() && blockEntity.canCrush(blockEntity.items, maxStackSize)) {
                ++blockEntity.crushingProgress;
                if (blockEntity.crushingProgress == blockEntity.crushingTotalTime) {
                    blockEntity.crushingProgress = 0;
                    blockEntity.crushingTotalTime = CRUSH_TIME_TOTAL;
                    // crush rechecks the output fit itself and may return false, but changed is
                    // set either way because progress was reset.
                    if (blockEntity.crush(blockEntity.items, maxStackSize)) {
                        blockEntity.setChanged();
                    }
                    changed = true;
                }
            } else {
                blockEntity.crushingProgress = 0;
            }
        }

        // LIT is compared against the value before this tick, so it flips on the tick fuel is lit
        // or burn time reaches zero.
        if (wasLit != blockEntity.isLit()) {
            changed = true;
            state = state.setValue(AbstractFurnaceBlock.LIT, blockEntity.isLit());
            level.setBlock(pos, state, 3);
        }

        if (changed) {
            setChanged(level, pos, state);
            // Resends the block entity data to clients so the synced items and counters match the
            // server.
            level.sendBlockUpdated(pos, state, state, 3);
        }
    }

    /**
     * Reports whether one crush would fit the output without changing anything. Fixed recipes need
     * an empty output, or the same item and components with room under both the container limit
     * and the item's own stack size. For example, 62 sand plus 4 from sandstone is 66, over 64, so
     * the result is false.
     */
    private boolean canCrush(NonNullList<ItemStack> stacks, int maxStackSize) {
        ItemStack inputStack = stacks.get(SLOT_INPUT);
        if (inputStack.isEmpty()) {
            return false;
        } else {
            ItemStack outputStack = stacks.get(SLOT_RESULT);
            // Gilded blackstone uses the nugget roll instead of its fixed entry, so it can crush
            // only while the output is empty or holds gold nuggets with room left.
            if (inputStack.is(Items.GILDED_BLACKSTONE)) {
                return !rollGildedBlackstoneResult(outputStack, maxStackSize).isEmpty();
            }

            ItemStack result = getRockCrushResult(inputStack);
            if (result.isEmpty()) {
                return false;
            } else if (outputStack.isEmpty()) {
                return true;
            } else if (!ItemStack.isSameItemSameComponents(outputStack, result)) {
                return false;
            } else {
                return outputStack.getCount() + result.getCount() <= maxStackSize &&
                        outputStack.getCount() + result.getCount() <= outputStack.getMaxStackSize();
            }
        }
    }

    /**
     * Returns a random gold nugget stack sized to fit, or EMPTY when the output holds another item
     * or is full. Example: with 60 nuggets in the output and a limit of 64, space is 4, so a roll
     * of 15 yields 4. Each call rolls again, so the count canCrush sees is not the count crush
     * later produces.
     */
    private ItemStack rollGildedBlackstoneResult(ItemStack outputStack, int maxStackSize) {
        int space;
        if (outputStack.isEmpty()) {
            space = maxStackSize;
        } else if (outputStack.is(Items.GOLD_NUGGET)) {
            space = Math.min(maxStackSize, outputStack.getMaxStackSize()) - outputStack.getCount();
        } else {
            return ItemStack.EMPTY;
        }

        if (space <= 0) {
            return ItemStack.EMPTY;
        }

        // Falls back to a fresh random source when the entity has no level yet.
        RandomSource random = this.level != null ? this.level.getRandom() : RandomSource.create();
        int count = GILDED_BLACKSTONE_MIN_NUGGETS + random.nextInt(GILDED_BLACKSTONE_MAX_NUGGETS);
        return new ItemStack(Items.GOLD_NUGGET, Math.min(count, space));
    }

    /**
     * Performs one crush by putting the result into the output and taking one input item. It
     * returns false and changes nothing when there is no input, no result, a different item in the
     * output, or too little room. Only a true result means the slots changed.
     */
    private boolean crush(NonNullList<ItemStack> stacks, int maxStackSize) {
        ItemStack inputStack = stacks.get(SLOT_INPUT);
        if (inputStack.isEmpty()) {
            return false;
        } else {
            ItemStack outputStack = stacks.get(SLOT_RESULT);
            ItemStack result = inputStack.is(Items.GILDED_BLACKSTONE)
                    ? rollGildedBlackstoneResult(outputStack, maxStackSize)
                    : getRockCrushResult(inputStack);
            if (result.isEmpty()) {
                return false;
            } else if (outputStack.isEmpty()) {
                // The result is copied into the output slot, so the slot holds its own stack.
                stacks.set(SLOT_RESULT, result.copy());
            } else if (!ItemStack.isSameItemSameComponents(outputStack, result)) {
                return false;
            } else if (outputStack.getCount() + result.getCount() > maxStackSize ||
                    outputStack.getCount() + result.getCount() > outputStack.getMaxStackSize()) {
                return false;
            } else {
                outputStack.grow(result.getCount());
            }
            // Exactly one input item is consumed per crush, regardless of how many output items
            // were produced.
            inputStack.shrink(1);
            return true;
        }
    }

    /**
     * Maps an input to its fixed crush result by checking items in order; the first match wins.
     * Amounts are 1 unless given, e.g. prismarine gives 4 shards and sandstone 4 sand. Anything
     * not listed yields EMPTY, which isCrushableRock and canPlaceItem use to reject it.
     */
    private static ItemStack getRockCrushResult(ItemStack input) {
        // Block -> Cobblestone (1:1)
        if (input.is(Items.STONE)) {
            return new ItemStack(Items.COBBLESTONE);
        }
        if (input.is(Items.SMOOTH_STONE)) {
            return new ItemStack(Items.COBBLESTONE);
        }
        if (input.is(Items.STONE_BRICKS)) {
            return new ItemStack(Items.COBBLESTONE);
        }
        if (input.is(Items.CRACKED_STONE_BRICKS)) {
            return new ItemStack(Items.COBBLESTONE);
        }
        if (input.is(Items.MOSSY_STONE_BRICKS)) {
            return new ItemStack(Items.COBBLESTONE);
        }
        if (input.is(Items.CHISELED_STONE_BRICKS)) {
            return new ItemStack(Items.COBBLESTONE);
        }

        // Cobblestone -> Gravel
        if (input.is(Items.COBBLESTONE)) {
            return new ItemStack(Items.GRAVEL);
        }

        // Gravel -> Sand
        if (input.is(Items.GRAVEL)) {
            return new ItemStack(Items.SAND);
        }

        // Stone variants -> Gravel
        if (input.is(Items.ANDESITE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.POLISHED_ANDESITE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.DIORITE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.POLISHED_DIORITE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.GRANITE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.POLISHED_GRANITE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.TUFF)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.MOSSY_COBBLESTONE)) {
            return new ItemStack(Items.GRAVEL);
        }

        // Nether materials -> Gravel (1:1)
        if (input.is(Items.NETHERRACK)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.NETHER_BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.RED_NETHER_BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.CRACKED_NETHER_BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.CHISELED_NETHER_BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }
        // This entry makes gilded blackstone count as crushable for slot placement and the ROCK
        // display, while canCrush and crush give it random gold nuggets instead.
        if (input.is(Items.GILDED_BLACKSTONE)) {
            return new ItemStack(Items.GRAVEL);
        }

        // Prismarine -> Prismarine Shards (1:4), other prismarine blocks -> Prismarine
        if (input.is(Items.PRISMARINE)) {
            return new ItemStack(Items.PRISMARINE_SHARD, 4);
        }
        if (input.is(Items.PRISMARINE_BRICKS)) {
            return new ItemStack(Items.PRISMARINE);
        }
        if (input.is(Items.DARK_PRISMARINE)) {
            return new ItemStack(Items.PRISMARINE);
        }

        // Deepslate variants -> Cobbled Deepslate (1:1)
        if (input.is(Items.DEEPSLATE)) {
            return new ItemStack(Items.COBBLED_DEEPSLATE);
        }
        if (input.is(Items.POLISHED_DEEPSLATE)) {
            return new ItemStack(Items.COBBLED_DEEPSLATE);
        }
        if (input.is(Items.DEEPSLATE_BRICKS)) {
            return new ItemStack(Items.COBBLED_DEEPSLATE);
        }
        if (input.is(Items.DEEPSLATE_TILES)) {
            return new ItemStack(Items.COBBLED_DEEPSLATE);
        }
        if (input.is(Items.REINFORCED_DEEPSLATE)) {
            return new ItemStack(Items.COBBLED_DEEPSLATE);
        }
        if (input.is(Items.CRACKED_DEEPSLATE_BRICKS)) {
            return new ItemStack(Items.COBBLED_DEEPSLATE);
        }
        if (input.is(Items.CRACKED_DEEPSLATE_TILES)) {
            return new ItemStack(Items.COBBLED_DEEPSLATE);
        }
        if (input.is(Items.CHISELED_DEEPSLATE)) {
            return new ItemStack(Items.COBBLED_DEEPSLATE);
        }

        // Cobbled Deepslate -> Gravel
        if (input.is(Items.COBBLED_DEEPSLATE)) {
            return new ItemStack(Items.GRAVEL);
        }

        // Other stones -> Gravel
        if (input.is(Items.BLACKSTONE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.POLISHED_BLACKSTONE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.POLISHED_BLACKSTONE_BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.CRACKED_POLISHED_BLACKSTONE_BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.CHISELED_POLISHED_BLACKSTONE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.BASALT)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.POLISHED_BASALT)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.SMOOTH_BASALT)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.END_STONE)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.END_STONE_BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }

        // Purpur -> Sand
        if (input.is(Items.PURPUR_BLOCK)) {
            return new ItemStack(Items.SAND);
        }
        if (input.is(Items.PURPUR_PILLAR)) {
            return new ItemStack(Items.SAND);
        }

        // Quartz variants -> Quartz
        if (input.is(Items.QUARTZ_BLOCK)) {
            return new ItemStack(Items.QUARTZ, 4);
        }
        if (input.is(Items.CHISELED_QUARTZ_BLOCK)) {
            return new ItemStack(Items.QUARTZ, 4);
        }
        if (input.is(Items.QUARTZ_PILLAR)) {
            return new ItemStack(Items.QUARTZ, 4);
        }
        if (input.is(Items.SMOOTH_QUARTZ)) {
            return new ItemStack(Items.QUARTZ, 4);
        }
        if (input.is(Items.QUARTZ_BRICKS)) {
            return new ItemStack(Items.QUARTZ, 4);
        }

        // Amethyst Block -> Amethyst Shards
        if (input.is(Items.AMETHYST_BLOCK)) {
            return new ItemStack(Items.AMETHYST_SHARD, 4);
        }

        // Tuff variants -> Gravel
        if (input.is(Items.CHISELED_TUFF)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.POLISHED_TUFF)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.TUFF_BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.CHISELED_TUFF_BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }

        // Bricks -> Gravel
        if (input.is(Items.BRICKS)) {
            return new ItemStack(Items.GRAVEL);
        }

        // Mossy variants -> Gravel or base
        if (input.is(Items.MOSSY_STONE_BRICKS)) {
            return new ItemStack(Items.COBBLESTONE);
        }
        if (input.is(Items.MOSSY_COBBLESTONE_WALL)) {
            return new ItemStack(Items.GRAVEL);
        }
        if (input.is(Items.MOSSY_STONE_BRICK_WALL)) {
            return new ItemStack(Items.COBBLESTONE);
        }

        // Sandstone variants -> Sand / Red Sand
        if (input.is(Items.SANDSTONE)) {
            return new ItemStack(Items.SAND, 4);
        }
        if (input.is(Items.SMOOTH_SANDSTONE)) {
            return new ItemStack(Items.SAND, 4);
        }
        if (input.is(Items.CUT_SANDSTONE)) {
            return new ItemStack(Items.SAND, 4);
        }
        if (input.is(Items.CHISELED_SANDSTONE)) {
            return new ItemStack(Items.SAND, 4);
        }
        if (input.is(Items.RED_SANDSTONE)) {
            return new ItemStack(Items.RED_SAND, 4);
        }
        if (input.is(Items.SMOOTH_RED_SANDSTONE)) {
            return new ItemStack(Items.RED_SAND, 4);
        }
        if (input.is(Items.CUT_RED_SANDSTONE)) {
            return new ItemStack(Items.RED_SAND, 4);
        }
        if (input.is(Items.CHISELED_RED_SANDSTONE)) {
            return new ItemStack(Items.RED_SAND, 4);
        }

        return ItemStack.EMPTY;
    }

    protected boolean isLit() {
        return this.litTime > 0;
    }

    protected Component getDefaultName() {
        return Component.translatable("container.coktools.rock_crusher");
    }

    protected NonNullList<ItemStack> getItems() {
        return this.items;
    }

    protected void setItems(NonNullList<ItemStack> items) {
        this.items = items;
    }

    protected AbstractContainerMenu createMenu(int id, Inventory player) {
        return new RockCrusherMenu(id, player, this, this.dataAccess);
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
     * Beyond the base update, a server-side change also sends a block update so clients see the
     * new slot contents.
     */
    public void setItem(int slot, ItemStack stack) {
        super.setItem(slot, stack);
        this.setChanged();
        if (this.level != null && !this.level.isClientSide()) {
            this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
        }
    }

    public boolean hasRockInput() {
        ItemStack inputStack = this.items.get(SLOT_INPUT);
        return !inputStack.isEmpty() && isCrushableRock(inputStack);
    }

    /**
     * True while burn time remains even if the fuel slot is empty, since lit water still counts.
     */
    public boolean hasWaterFuel() {
        ItemStack fuelStack = this.items.get(SLOT_FUEL);
        return isWaterFuel(fuelStack) || this.litTime > 0;
    }

    /**
     * Hopper routing: the top feeds the input slot, the sides feed the fuel slot, and the bottom
     * reaches both the output and fuel slots.
     */
    private static final int[] SLOTS_FOR_UP = new int[]{SLOT_INPUT};
    private static final int[] SLOTS_FOR_DOWN = new int[]{SLOT_RESULT, SLOT_FUEL};
    private static final int[] SLOTS_FOR_SIDES = new int[]{SLOT_FUEL};

    public int[] getSlotsForFace(Direction side) {
        return side == Direction.DOWN ? SLOTS_FOR_DOWN : (side == Direction.UP ? SLOTS_FOR_UP : SLOTS_FOR_SIDES);
    }

    /**
     * Automation follows the same slot rules as manual placement, so nothing can be inserted into
     * the output.
     */
    public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
        return this.canPlaceItem(index, stack);
    }

    /**
     * Through the bottom, the fuel slot gives up only empty buckets and glass bottles, leaving
     * unused water in place; the output and other faces allow any extraction.
     */
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        if (direction == Direction.DOWN && index == SLOT_FUEL) {
            return stack.is(Items.BUCKET) || stack.is(Items.GLASS_BOTTLE);
        }
        return true;
    }

    /**
     * Indices outside the three slots return true.
     */
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (slot == SLOT_RESULT) {
            return false;
        } else if (slot == SLOT_FUEL) {
            return isWaterFuel(stack);
        } else if (slot == SLOT_INPUT) {
            return isCrushableRock(stack);
        }
        return true;
    }

    public static boolean isCrushableRock(ItemStack stack) {
        return !getRockCrushResult(stack).isEmpty();
    }

    /**
     * Key names must match loadAdditional; the false argument to saveAllItems leaves the item list
     * out when every slot is empty.
     */
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("BurnTime", this.litTime);
        output.putInt("BurnDuration", this.litDuration);
        output.putInt("CrushTime", this.crushingProgress);
        output.putInt("CrushTimeTotal", this.crushingTotalTime);
        ContainerHelper.saveAllItems(output, this.items, false);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the same custom data as a save, items and counters included, so client-side checks
        // such as hasRockInput see current slots.
        return saveCustomOnly(registries);
    }

    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Starts from a fresh list of empty slots so any slot missing from the saved data ends up
        // empty rather than keeping old contents.
        this.items = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, this.items);
        this.litTime = input.getIntOr("BurnTime", 0);
        this.litDuration = input.getIntOr("BurnDuration", 0);
        this.crushingProgress = input.getIntOr("CrushTime", 0);
        // Missing keys default to 0.
        this.crushingTotalTime = input.getIntOr("CrushTimeTotal", 0);
    }

    /**
     * Scales remaining burn time to a 0 to 13 gauge. For example, 5000 of 10000 ticks gives 5000 *
     * 13 / 10000 = 6. When the duration is 0, CRUSH_TIME_TOTAL is used as the divisor instead.
     */
    public int getLitProgress() {
        int duration = this.dataAccess.get(1);
        if (duration == 0) {
            duration = CRUSH_TIME_TOTAL;
        }
        return this.dataAccess.get(0) * 13 / duration;
    }

    /**
     * Scales crush progress to a 0 to 24 arrow: 50 of 100 gives 12. When either value is 0, the
     * result is 0, which also avoids dividing by zero.
     */
    public int getCrushProgress() {
        int total = this.dataAccess.get(3);
        int current = this.dataAccess.get(2);
        return total != 0 && current != 0 ? current * 24 / total : 0;
    }

    public boolean isActive() {
        return isLit();
    }
}
