// Plain stand-in for the maker's library ModTheme, written from CoK Tools' callers; not the real class.
package org.ixlafen.library.wiki;

/** A mod's wiki colours (0xRRGGBB): page background, accent (titles, frames), highlight (links). */
public record ModTheme(int background, int accent, int highlight) {}
