// Plain stand-in for Minecraft's AnvilMenu, written from CoK Tools' callers; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The anvil's menu as the mixin names it: slots 0 and 1 are the inputs, 2 the result. The game's
 * combining rules are not rebuilt, so {@link #createResult} leaves the result as it is.
 */
public class AnvilMenu extends AbstractContainerMenu {
    private static final MenuType<AnvilMenu> TYPE = new MenuType<>();

    public AnvilMenu(int containerId) {
        super(TYPE, containerId);
        SimpleContainer container = new SimpleContainer(3);
        for (int i = 0; i < 3; i++) {
            addSlot(new Slot(container, i, 27 + i * 49, 47));
        }
    }

    /** Computes slot 2 from slots 0 and 1 in the game; here it does nothing. */
    public void createResult() {
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
