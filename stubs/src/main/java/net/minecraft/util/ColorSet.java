// Plain stand-in helper (no single real counterpart): one value per dye colour, written from
// CoK Tools' callers (Blocks.STAINED_GLASS.pick(color), Items.CONCRETE_POWDER.pick(color), Items.DYE.orange()/red()).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import net.minecraft.world.item.DyeColor;

/** Sixteen values, one per DyeColor, in DyeColor order. */
public final class ColorSet<T> {
    private final List<T> values;

    public ColorSet(Function<DyeColor, T> factory) {
        List<T> list = new ArrayList<>();
        for (DyeColor color : DyeColor.values()) {
            list.add(factory.apply(color));
        }
        this.values = Collections.unmodifiableList(list);
    }

    public T pick(DyeColor color) {
        return values.get(color.ordinal());
    }

    /** The orange value (as in Items.DYE.orange()). */
    public T orange() {
        return pick(DyeColor.ORANGE);
    }

    /** The red value (as in Items.DYE.red()). */
    public T red() {
        return pick(DyeColor.RED);
    }
}
