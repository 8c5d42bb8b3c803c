// Plain stand-in for Minecraft's SoundEvents, written from CoK Tools' callers; not the real class.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/** The sounds the callers play. */
public final class SoundEvents {
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(of("entity.generic.explode"));
    public static final SoundEvent SWEET_BERRY_BUSH_PICK_BERRIES = of("block.sweet_berry_bush.pick_berries");
    public static final SoundEvent ANVIL_USE = of("block.anvil.use");

    private SoundEvents() {
    }

    private static SoundEvent of(String name) {
        return new SoundEvent(Identifier.withDefaultNamespace(name));
    }
}
