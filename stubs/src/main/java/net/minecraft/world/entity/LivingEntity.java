// Plain stand-in for Minecraft's LivingEntity, written from CoK Tools' callers; not the real class.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;

/** An entity with health and equipment. */
public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final float maxHealth;
    private float health;

    public LivingEntity(Level level, float maxHealth) {
        super(level);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    /** Adds health, never past the maximum. */
    public void heal(float amount) {
        if (health > 0.0F) {
            setHealth(health + amount);
        }
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(slotFor(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(slotFor(hand), stack);
    }

    /** The slot a stack is used from: the hand that holds it, else the main hand. */
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (getItemBySlot(slot) == stack) {
                return slot;
            }
        }
        return EquipmentSlot.MAINHAND;
    }

    /** Swings an arm; logged in the level's event log. */
    public void swing(InteractionHand hand, SwingAnimation animation, boolean updateSelf) {
        if (level() != null) {
            level().log.add("swing " + hand.name().toLowerCase(java.util.Locale.ROOT) + " by " + this);
        }
    }

    private static EquipmentSlot slotFor(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }
}
