// Plain stand-in for Mojang's RenderPipeline, written from CoK Tools' callers; not the real class.
package com.mojang.blaze3d.pipeline;

/** A named way of drawing; here only its name is kept. */
public final class RenderPipeline {
    private final String name;

    public RenderPipeline(String name) {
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
