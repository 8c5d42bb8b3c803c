// Plain stand-in for Minecraft's GameEvent, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** A vibration-style world event (logged by the level). */
public final class GameEvent {
    public static final GameEvent BLOCK_DESTROY = new GameEvent("block_destroy");

    private final String name;

    private GameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }

    /** Who caused the event and which state it concerns (either may be null). */
    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context of(Entity source) {
            return new Context(source, null);
        }

        public static Context of(BlockState state) {
            return new Context(null, state);
        }

        public static Context of(Entity source, BlockState state) {
            return new Context(source, state);
        }
    }
}
