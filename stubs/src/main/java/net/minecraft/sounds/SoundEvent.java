// Plain stand-in for Minecraft's SoundEvent, written from CoK Tools' callers; not the real class.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/** A named sound. */
public final class SoundEvent {
    private final Identifier location;

    public SoundEvent(Identifier location) {
        this.location = location;
    }

    public Identifier location() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
