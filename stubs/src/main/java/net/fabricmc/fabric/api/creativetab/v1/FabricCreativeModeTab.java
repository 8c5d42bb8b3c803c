// Plain stand-in for Fabric API's FabricCreativeModeTab, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.CreativeModeTab;

/** Entry to a creative tab builder; the tab itself is Minecraft's CreativeModeTab. */
public final class FabricCreativeModeTab {
    private FabricCreativeModeTab() {
    }

    public static CreativeModeTab.Builder builder() {
        return CreativeModeTab.builder();
    }
}
