// Plain stand-in for Minecraft's Player, written from CoK Tools' callers; not the real class.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/** A player: inventory (which holds its equipment), game mode, stats, messages and the open menu. */
public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private GameType gameType = GameType.SURVIVAL;
    private int nextContainerId;
    /** The open menu, or null when none is open. */
    public AbstractContainerMenu containerMenu;
    /** Chat and action-bar messages the player got, in order. */
    public final List<Component> messages = new ArrayList<>();
    /** Statistic counters, by "type:value" (e.g. "mined:Block{minecraft:stone}"). */
    public final Map<String, Integer> stats = new LinkedHashMap<>();

    public Player(Level level, String name) {
        super(level, 20.0F);
        this.name = name;
    }

    public String getScoreboardName() {
        return name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public float getEyeHeight() {
        return isCrouching() ? 1.27F : 1.62F;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(inventory.slotIndex(slot));
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(inventory.slotIndex(slot), stack);
    }

    // ----- game mode -----

    public GameType gameMode() {
        return gameType;
    }

    public void setGameMode(GameType gameType) {
        this.gameType = gameType;
    }

    public boolean isCreative() {
        return gameType.isCreative();
    }

    public boolean isSpectator() {
        return gameType == GameType.SPECTATOR;
    }

    /** Creative players' breaks drop nothing. */
    public boolean preventsBlockDrops() {
        return isCreative();
    }

    /** Whether the player may change blocks (not in adventure or spectator mode). */
    public boolean mayBuild() {
        return !gameType.isBlockPlacingRestricted();
    }

    // ----- stats and messages -----

    public void awardStat(Stat<?> stat) {
        awardStat(stat, 1);
    }

    public void awardStat(Stat<?> stat, int amount) {
        stats.merge(stat.toString(), amount, Integer::sum);
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    /** A chat or (overlay = true) action-bar message. */
    public void displayClientMessage(Component message, boolean overlay) {
        messages.add(message);
    }

    // ----- items and menus -----

    /** Throws a stack out at the player's feet as an item entity. */
    public ItemEntity drop(ItemStack stack) {
        if (stack.isEmpty() || level() == null) {
            return null;
        }
        ItemEntity entity = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    /** Opens the provider's menu (closing any open one); returns its container id. */
    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (containerMenu != null) {
            closeContainer();
        }
        nextContainerId = nextContainerId % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(nextContainerId, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        menu.setTitle(provider.getDisplayName());
        containerMenu = menu;
        return OptionalInt.of(menu.containerId);
    }

    /** Closes the open menu; it gets removed(player) (the carried stack comes back). */
    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
            containerMenu = null;
        }
    }

    /** Closes the open menu when it is no longer valid; the host calls this each tick. */
    public void tickMenu() {
        if (containerMenu != null && !containerMenu.stillValid(this)) {
            closeContainer();
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + name + " at " + blockPosition().toShortString() + "]";
    }
}
