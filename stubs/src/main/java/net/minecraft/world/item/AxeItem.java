// Plain stand-in for Minecraft's AxeItem, written from CoK Tools' callers; not the real class.
package net.minecraft.world.item;

/** An axe of a tool material. */
public class AxeItem extends Item {
    public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.axe(material, attackDamage, attackSpeed));
    }
}
