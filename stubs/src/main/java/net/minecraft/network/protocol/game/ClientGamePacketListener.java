// Plain stand-in for Minecraft's ClientGamePacketListener, written from CoK Tools' callers; not the real class.
package net.minecraft.network.protocol.game;

/** Marker for packets the client handles. */
public interface ClientGamePacketListener {
}
