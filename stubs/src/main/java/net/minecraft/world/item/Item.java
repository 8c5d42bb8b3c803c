// Plain stand-in for Minecraft's Item, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** An item type: its default components and, for tools, a mining rule. */
public class Item implements ItemLike, Registry.RegistrationListener {
    /** The item form of each block (filled when a BlockItem is registered). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Map<DataComponentType<?>, Object> components;
    private final Tool tool;
    private Identifier id;

    public Item(Properties properties) {
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(properties.components));
        this.tool = properties.tool;
        // Missing ids are accepted here, giving null until registration; the game's Item
        // constructor throws when the properties carry no id.
        this.id = properties.id == null ? null : properties.id.location();
    }

    @Override
    public void onRegistered(Identifier id) {
        this.id = id;
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** The registry id, or null before registration. */
    public Identifier getIdentifier() {
        return id;
    }

    /** The components every new stack of this item starts with. */
    public Map<DataComponentType<?>, Object> components() {
        return components;
    }

    public String getDescriptionId() {
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId());
    }

    // ----- mining -----

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return tool != null && state.is(tool.mineable()) ? tool.material().speed() : 1.0F;
    }

    /** Correct tool: the block is in the tool's mineable tag and not in its material's incorrect tag. */
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return tool != null && state.is(tool.mineable()) && !state.is(tool.material().incorrectBlocksForDrops());
    }

    /** After the item broke a block: a tool loses one durability unless the block breaks instantly. */
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (tool != null && !level.isClientSide() && state.getDestroySpeed(level, pos) != 0.0F) {
            stack.hurtAndBreak(1, miner, EquipmentSlot.MAINHAND);
        }
        return true;
    }

    // ----- use -----

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Always PASS in this stub, while the game's Item.use also starts eating, drinking or
        // equipping when the stack has consumable or equippable components.
        return InteractionResult.PASS;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** Called each server tick for a stack an entity carries; slot is null outside equipment slots. */
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                Consumer<Component> tooltipAdder, TooltipFlag flag) {
    }

    @Override
    public String toString() {
        return id == null ? "unregistered item" : id.toString();
    }

    /** A tool's mining rule. */
    record Tool(TagKey<Block> mineable, ToolMaterial material, float attackDamage, float attackSpeed) {
    }

    /** What a tooltip may look at. */
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    /** Settings an item is built from. */
    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private Tool tool;
        private ResourceKey<Item> id;

        /**
         * Only stack size and rarity get defaults here; the game's items start with more
         * components, such as lore, enchantments and attribute modifiers.
         */
        public Properties() {
            components.put(DataComponents.MAX_STACK_SIZE, 64);
            components.put(DataComponents.RARITY, Rarity.COMMON);
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int max) {
            if (components.containsKey(DataComponents.MAX_DAMAGE) && max > 1) {
                throw new IllegalStateException("An item with durability cannot stack");
            }
            components.put(DataComponents.MAX_STACK_SIZE, max);
            return this;
        }

        /** Gives the item durability; it then stacks to one. */
        public Properties durability(int maxDamage) {
            components.put(DataComponents.MAX_DAMAGE, maxDamage);
            components.put(DataComponents.MAX_STACK_SIZE, 1);
            components.put(DataComponents.DAMAGE, 0);
            return this;
        }

        public Properties rarity(Rarity rarity) {
            components.put(DataComponents.RARITY, rarity);
            return this;
        }

        public Properties enchantable(int value) {
            components.put(DataComponents.ENCHANTABLE, value);
            return this;
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(BlockTags.MINEABLE_WITH_PICKAXE, material, attackDamage, attackSpeed);
        }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(BlockTags.MINEABLE_WITH_AXE, material, attackDamage, attackSpeed);
        }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(BlockTags.MINEABLE_WITH_SHOVEL, material, attackDamage, attackSpeed);
        }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(BlockTags.MINEABLE_WITH_HOE, material, attackDamage, attackSpeed);
        }

        /**
         * Attack damage and speed are only stored in the record; unlike the game, no attribute
         * modifiers or repair component are added to the item.
         */
        private Properties tool(TagKey<Block> mineable, ToolMaterial material, float attackDamage, float attackSpeed) {
            this.tool = new Tool(mineable, material, attackDamage, attackSpeed);
            durability(material.durability());
            return enchantable(material.enchantmentValue());
        }
    }
}
