// Plain stand-in for Minecraft's SimpleContainerData, written from CoK Tools' callers; not the real class.
package net.minecraft.world.inventory;

/** ContainerData backed by an array. */
public class SimpleContainerData implements ContainerData {
    private final int[] values;

    public SimpleContainerData(int count) {
        this.values = new int[count];
    }

    @Override
    public int get(int index) {
        return values[index];
    }

    @Override
    public void set(int index, int value) {
        values[index] = value;
    }

    @Override
    public int getCount() {
        return values.length;
    }
}
