/*
 * While a player carries the wrench, every 40 game ticks it repairs one damage point on one item.
 * It checks equipped slots first, then every inventory slot, and stops at the first damaged item
 * that can take damage. Using it on an iron golem below full health heals it by 10, with an anvil
 * sound and heart particles.
 */
package org.ixlafen.coktools.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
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

public class Mending_Wrench extends Item {
    /**
     * At the normal 20 ticks per second this is two seconds. The modulo test fires only on ticks
     * that are exact multiples of 40.
     */
    private static final long REPAIR_INTERVAL_TICKS = 40; // 1 раз в 2 секунды

    public Mending_Wrench(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel world, Entity entity, EquipmentSlot equipmentSlot) {
        // Each carried wrench stack gets its own tick call, so two wrenches repair two points per
        // interval.
        if(entity instanceof Player player) {
            // ограничение на частоту авто-рипейра — раз в 2 секунды
            if(world.getGameTime() % REPAIR_INTERVAL_TICKS == 0) {
                List<ItemStack> allSlots = new ArrayList<>();
                // все слоты надетого снаряжения
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    // Hand slots also appear in the inventory list, so a held item can be listed
                    // twice; this changes nothing, since the loop stops at the first repair.
                    allSlots.add(player.getItemBySlot(slot));
                }
                // основной инвентарь
                Inventory inv = player.getInventory();
                for (int i = 0; i < inv.getContainerSize(); i++) {
                    allSlots.add(inv.getItem(i));
                }
                // пробуем подремонтировать первый подходящий предмет
                for (ItemStack target : allSlots) {
                    if (tryRepair(target)) {
                        break; // ремонтируем только один предмет за вызов
                    }
                }
            }
        }
        super.inventoryTick(stack, world, entity, equipmentSlot);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Healing runs only on the server; client calls for a golem fall through to the parent.
        if(target instanceof IronGolem golem && !player.level().isClientSide()) {
            float maxHp = golem.getMaxHealth();
            float currHp = golem.getHealth();
            if(currHp < maxHp) {
                golem.heal(10);
                player.level().playSound(null, golem.blockPosition(), SoundEvents.ANVIL_USE, SoundSource.PLAYERS, 0.5f, 1f);
                if(player instanceof ServerPlayer serverPlayer) {
                    // The packet goes only to the using player: ten hearts spread upward by one
                    // block from a point one block above the golem's feet.
                    serverPlayer.connection.send(new ClientboundLevelParticlesPacket(
                            ParticleTypes.HEART,
                            false,
                            false,
                            golem.getX(),
                            golem.getY() + 1,
                            golem.getZ(),
                            0,
                            1,
                            0,
                            1,
                            10));
                }
            }
            return InteractionResult.PASS;
        }
        return super.interactLivingEntity(stack, player, target, hand);
    }

    /**
     * Пытается подремонтировать предмет (уменьшить урон на 1 если повреждён).
     * Возвращает true, если ремонт выполнен.
     */
    private boolean tryRepair(ItemStack target) {
        if (!target.isDamageableItem()) return false;
        // Zero damage means intact, so the decrement below never goes negative.
        if (target.getDamageValue() <= 0) return false; // уже целый

        target.setDamageValue(target.getDamageValue() - 1);
        return true;
    }
}
