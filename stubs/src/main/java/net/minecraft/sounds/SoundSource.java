// Plain stand-in for Minecraft's SoundSource, written from CoK Tools' callers; not the real class.
package net.minecraft.sounds;

/** Sound categories. */
public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
