/*
 * Registers a payload-handler listener on the mod event bus; when the event fires it versions the
 * registrar with the coktools mod version and registers the client-to-server handshake payload.
 */
package org.ixlafen.coktools.network;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class CoKNetwork {

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(CoKNetwork::onRegisterPayloadHandlers);
    }

    private static void onRegisterPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // 从Mod容器获取版本信息
        String modVersion = ModList.get()
                .getModContainerById("coktools")
                .orElseThrow()
                .getModInfo()
                .getVersion()
                .toString();

        PayloadRegistrar registrar = event.registrar(modVersion);
        // Only the client-to-server direction is registered for this payload.
        registrar.playToServer(
                VersionHandshakePayload.TYPE,
                VersionHandshakePayload.STREAM_CODEC,
                (payload, context) -> VersionHandshakePayload.handle(payload, context)
        );
    }
}
