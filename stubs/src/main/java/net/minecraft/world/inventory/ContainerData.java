// Plain stand-in for Minecraft's ContainerData, written from CoK Tools' callers; not the real class.
package net.minecraft.world.inventory;

/** A few int values a menu shows (progress bars...). */
public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
