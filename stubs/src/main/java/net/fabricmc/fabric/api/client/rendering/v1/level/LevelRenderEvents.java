// Plain stand-in for Fabric API's LevelRenderEvents, written from CoK Tools' callers; not the real class.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;

/** Events fired while a frame of the level is rendered. */
public final class LevelRenderEvents {
    /** Fired once per frame so mods can submit extra geometry. */
    public static final Event<CollectSubmits> COLLECT_SUBMITS = Event.createArrayBacked(CollectSubmits.class,
            listeners -> context -> {
                for (CollectSubmits listener : listeners) {
                    listener.collectSubmits(context);
                }
            });

    private LevelRenderEvents() {}

    @FunctionalInterface
    public interface CollectSubmits {
        void collectSubmits(LevelRenderContext context);
    }
}
