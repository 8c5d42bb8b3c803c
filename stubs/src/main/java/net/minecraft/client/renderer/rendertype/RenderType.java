// Plain stand-in for Minecraft's RenderType, written from CoK Tools' callers; not the real class.
package net.minecraft.client.renderer.rendertype;

/** A named render type; here only its name is kept. */
public final class RenderType {
    private final String name;

    public RenderType(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
