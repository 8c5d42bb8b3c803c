// Plain stand-in for Minecraft's BooleanProperty, written from CoK Tools' callers; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A true/false property (false first, so fresh states start false). */
public final class BooleanProperty extends Property<Boolean> {
    private static final List<Boolean> VALUES = List.of(false, true);

    private BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public List<Boolean> getPossibleValues() {
        return VALUES;
    }

    @Override
    public String getName(Boolean value) {
        return value.toString();
    }
}
