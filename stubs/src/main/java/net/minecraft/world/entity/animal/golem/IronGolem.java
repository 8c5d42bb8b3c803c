// Plain stand-in for Minecraft's IronGolem, written from CoK Tools' callers; not the real class.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** An iron golem: 100 health. */
public class IronGolem extends LivingEntity {
    public IronGolem(Level level) {
        super(level, 100.0F);
    }
}
