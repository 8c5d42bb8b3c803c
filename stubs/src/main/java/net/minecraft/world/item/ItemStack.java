// Plain stand-in for Minecraft's ItemStack, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A count of one item plus the stack's own component values (damage, contents, enchantments...). */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    private ItemStack() {
        this.item = null;
        this.count = 0;
        this.components = new LinkedHashMap<>();
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, item.asItem().components());
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new LinkedHashMap<>(components);
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return tag.contains(getItem());
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) {
            this.count = count;
        }
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && !isDamageableItem();
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, components);
    }

    public ItemStack copyWithCount(int newCount) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = copy();
        copy.setCount(newCount);
        return copy;
    }

    /** Takes up to amount items off this stack and returns them as a new stack. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    // ----- components -----

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return isEmpty() ? null : (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    /** Sets a value (null removes it); returns the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        if (this == EMPTY) {
            return null;
        }
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (a.isEmpty() || b.isEmpty()) {
            return a.isEmpty() && b.isEmpty();
        }
        return a.item == b.item && a.components.equals(b.components);
    }

    /** Same item, components and count. */
    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    // ----- durability -----

    public boolean isDamageableItem() {
        // Only the maximum damage is checked here; the game also calls a stack with the
        // unbreakable component, or with no damage component, not damageable.
        return !isEmpty() && getOrDefault(DataComponents.MAX_DAMAGE, 0) > 0;
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public int getDamageValue() {
        return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage()));
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
    }

    /**
     * Adds damage; when it reaches the maximum the item breaks (the stack loses one item, so a
     * tool's stack becomes empty). Creative players take no damage.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unlike the game, the Unbreaking enchantment never lowers the amount, and the damage is
        // applied on the client side too, not only on the server.
        if (!isDamageableItem() || amount <= 0) {
            return;
        }
        if (entity instanceof Player player && player.isCreative()) {
            return;
        }
        int damage = getDamageValue() + amount;
        if (damage >= getMaxDamage()) {
            Item broken = getItem();
            shrink(1);
            set(DataComponents.DAMAGE, 0);
            if (entity != null) {
                entity.onItemBroken(broken, slot);
            }
        } else {
            setDamageValue(damage);
        }
    }

    // ----- behaviour, delegated to the item -----

    public boolean isCorrectToolForDrops(BlockState state) {
        return !isEmpty() && item.isCorrectToolForDrops(this, state);
    }

    /** After this stack broke a block (the host calls it at the end of a player's break). */
    public void mineBlock(Level level, BlockState state, BlockPos pos, Player player) {
        if (!isEmpty()) {
            item.mineBlock(this, level, state, pos, player);
        }
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return isEmpty() ? InteractionResult.PASS : item.use(level, player, hand);
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return isEmpty() ? InteractionResult.PASS : item.interactLivingEntity(this, player, target, hand);
    }

    /** Ticks a carried stack; items only tick on the server. */
    public void inventoryTick(Level level, Entity entity, EquipmentSlot slot) {
        if (!isEmpty() && level instanceof ServerLevel serverLevel) {
            item.inventoryTick(this, serverLevel, entity, slot);
        }
    }

    // ----- names and tooltips -----

    public Rarity getRarity() {
        return getOrDefault(DataComponents.RARITY, Rarity.COMMON);
    }

    public Component getHoverName() {
        return getItem().getName(this);
    }

    /** The tooltip: name in its rarity colour, the item's own lines, then the enchantments. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // The game's tooltip also holds lore and attribute modifiers, and with advanced tooltips
        // the durability and the item id; this stub adds none of these lines.
        List<Component> lines = new ArrayList<>();
        MutableComponent name = Component.empty().append(getHoverName()).withStyle(getRarity().color());
        lines.add(name);
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        ItemEnchantments enchantments = getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        for (Holder<Enchantment> enchantment : enchantments.keySet()) {
            lines.add(Enchantment.getFullname(enchantment, enchantments.getLevel(enchantment)));
        }
        return lines;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
