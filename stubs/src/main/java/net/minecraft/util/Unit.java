// Plain stand-in for Minecraft's Unit, written from CoK Tools' callers; not the real class.
package net.minecraft.util;

/** The single "no data" value. */
public enum Unit {
    INSTANCE
}
