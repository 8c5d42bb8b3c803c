/*
 * Holds the mod id string; the private constructor prevents instantiation.
 */
package org.ixlafen.coktools.registries;

public final class ModConstants {
    public static final String MOD_ID = "coktools";

    private ModConstants() {
    }
}
