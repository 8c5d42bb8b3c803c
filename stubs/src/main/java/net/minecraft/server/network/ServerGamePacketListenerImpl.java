// Plain stand-in for Minecraft's ServerGamePacketListenerImpl, written from CoK Tools' callers; not the real class.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;

/** A player's connection; there is no network, so sent packets are kept in a list. */
public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void send(Packet<?> packet) {
        sent.add(packet);
    }
}
