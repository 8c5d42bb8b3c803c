// Plain stand-in for Minecraft's Packet, written from CoK Tools' callers; not the real class.
package net.minecraft.network.protocol;

/** A message to one side; the stand-in has no network, a packet only describes itself. */
public interface Packet<T> {
    /** A readable one-line description (what the host logs when a packet is "sent"). */
    String describe();
}
