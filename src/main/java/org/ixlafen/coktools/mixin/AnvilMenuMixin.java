package org.ixlafen.coktools.mixin;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;

import org.ixlafen.coktools.glass_cutter.GlassCutterInteractions;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 铁砧：玻璃刀 + 精准采集附魔书不可合成。
 */
@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {

    // Fabric API has no anvil event, so the two inputs (slots 0 and 1) are checked before the
    // anvil computes its result (slot 2).
    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void coktools$blockSilkTouchCombine(CallbackInfo ci) {
        AbstractContainerMenu menu = (AbstractContainerMenu) (Object) this;
        if (GlassCutterInteractions.blocksSilkTouchCombine(menu.getSlot(0).getItem(), menu.getSlot(1).getItem())) {
            menu.getSlot(2).set(ItemStack.EMPTY);
            ci.cancel();
        }
    }
}
