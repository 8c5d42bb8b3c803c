// Plain stand-in for Minecraft's StringRepresentable, written from CoK Tools' callers; not the real class.
package net.minecraft.util;

/** Something with a lower-case name used in ids and block state strings. */
public interface StringRepresentable {
    String getSerializedName();
}
