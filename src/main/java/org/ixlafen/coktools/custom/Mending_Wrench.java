/*
 * Repairs damaged items while carried and heals iron golems on use. Every REPAIR_INTERVAL_TICKS
 * game ticks, inventoryTick gathers the holder's equipment stacks and, for players, their
 * inventory stacks, and tryRepair takes one damage point off the first damaged one. If none was
 * repaired, the player's extra slots from ExtraSlotsService are tried the same way.
 * interactLivingEntity heals an iron golem on the server, with a sound and heart particles.
 */
package org.ixlafen.coktools.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.ixlafen.coktools.util.ExtraSlotsAccessor;
import org.ixlafen.coktools.util.ExtraSlotsService;
import org.ixlafen.library.util.TooltipWrap;

public class Mending_Wrench extends Item {
    /**
     * 40 ticks is two seconds at the standard 20 ticks per second, matching the tooltip.
     */
    private static final long REPAIR_INTERVAL_TICKS = 40L;

    public Mending_Wrench(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);
        TooltipWrap.append(consumer, Component.literal("Auto-repairs damaged items").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.literal("Repairs 1 durability every 2 seconds").withStyle(ChatFormatting.BLUE));
        TooltipWrap.append(consumer, Component.literal("Right-click Iron Golems to heal").withStyle(ChatFormatting.GOLD));
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel world, Entity entity, EquipmentSlot equipmentSlot) {
        if (entity instanceof LivingEntity living) {
            // Gated on world game time rather than a per-item counter, so the repair fires on the
            // same ticks for every holder.
            if (world.getGameTime() % REPAIR_INTERVAL_TICKS == 0) {
                // Equipment slots are listed before inventory slots, so worn and held items are
                // checked first.
                List<ItemStack> allSlots = new ArrayList<>();
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    allSlots.add(living.getItemBySlot(slot));
                }
                
                if (living instanceof Player player) {
                    Inventory inv = player.getInventory();
                    for (int i = 0; i < inv.getContainerSize(); i++) {
                        allSlots.add(inv.getItem(i));
                    }
                }
                
                boolean repaired = false;
                // At most one stack gains one point per interval; a tool with 30 damage needs 30
                // intervals, 60 seconds, if nothing earlier in the order is damaged.
                for (ItemStack target : allSlots) {
                    if (tryRepair(target)) {
                        repaired = true;
                        break;
                    }
                }

                if (!repaired && living instanceof Player player) {
                    // Extra slots are tried only when no regular stack was repaired, and the
                    // accessor may be null.
                    ExtraSlotsAccessor extra = ExtraSlotsService.INSTANCE.get(player);
                    if (extra != null) {
                        for (int i = 0; i < extra.getSlots(); i++) {
                            ItemStack slotStack = extra.getStackInSlot(i);
                            if (slotStack.isDamageableItem() && slotStack.getDamageValue() > 0) {
                                // Here the stack is copied, repaired and written back through
                                // setStackInSlot, not changed in place as tryRepair does.
                                ItemStack fixed = slotStack.copy();
                                fixed.setDamageValue(fixed.getDamageValue() - 1);
                                extra.setStackInSlot(i, fixed);
                                break;
                            }
                        }
                    }
                }
            }
        }
        super.inventoryTick(stack, world, entity, equipmentSlot);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Healing runs only on the server; on the client, a golem click falls through to super.
        if (target instanceof IronGolem golem && !player.level().isClientSide()) {
            float maxHp = golem.getMaxHealth();
            float currHp = golem.getHealth();
            
            // A golem at full health gets no heal, sound or particles.
            if (currHp < maxHp) {
                golem.heal(10.0f);
                
                player.level().playSound(null, golem.blockPosition(), 
                    SoundEvents.ANVIL_USE, SoundSource.PLAYERS, 0.5f, 1.0f);
                
                if (player instanceof ServerPlayer serverPlayer) {
                    // The packet goes only to this player's connection, so only they see the 10
                    // hearts spawned one block above the golem's position.
                    serverPlayer.connection.send(new ClientboundLevelParticlesPacket(
                        ParticleTypes.HEART,
                        false, false,
                        golem.getX(), golem.getY() + 1.0, golem.getZ(),
                        0.0f, 1.0f, 0.0f,
                        1.0f, 10
                    ));
                }
            }
            
            // PASS is returned whether or not the golem was healed.
            return InteractionResult.PASS;
        }
        
        return super.interactLivingEntity(stack, player, target, hand);
    }

    /**
     * Changes the given stack in place and reports whether it was damaged; undamaged or
     * non-damageable stacks are left alone.
     */
    private boolean tryRepair(ItemStack target) {
        if (target.isDamageableItem() && target.getDamageValue() > 0) {
            target.setDamageValue(target.getDamageValue() - 1);
            return true;
        }
        return false;
    }
}
