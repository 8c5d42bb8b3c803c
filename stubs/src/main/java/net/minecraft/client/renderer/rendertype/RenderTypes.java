// Plain stand-in for Minecraft's RenderTypes, written from CoK Tools' callers; not the real class.
package net.minecraft.client.renderer.rendertype;

public final class RenderTypes {
    private static final RenderType LINES_TRANSLUCENT = new RenderType("lines_translucent");

    private RenderTypes() {}

    public static RenderType linesTranslucent() {
        return LINES_TRANSLUCENT;
    }
}
