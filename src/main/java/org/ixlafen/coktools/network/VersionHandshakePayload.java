/*
 * A client-to-server payload with no fields, identified as coktools:version_handshake. Its codec
 * carries no data and its handler does nothing.
 */
package org.ixlafen.coktools.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * 空版本握手载荷
 */
public record VersionHandshakePayload() implements CustomPacketPayload {

    public static final Type<VersionHandshakePayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("coktools", "version_handshake")
    );

    /**
     * The unit codec writes no bytes, and every decode yields this one shared instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, VersionHandshakePayload> STREAM_CODEC =
            StreamCodec.unit(new VersionHandshakePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Both the payload and the context are ignored, so receipt has no server-side effect.
     */
    public static void handle(VersionHandshakePayload payload, IPayloadContext context) {
        // 空实现
    }
}
