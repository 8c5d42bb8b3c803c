// Plain stand-in for Minecraft's Font, written from CoK Tools' callers; not the real class.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** A fixed pixel font: measures text in GUI pixels with a small table of narrow glyphs. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            w += charWidth(text.charAt(i));
        }
        return w;
    }

    public int width(Component text) {
        return width(text.getString());
    }

    /** Advance of one glyph including its 1-pixel spacing. */
    private static int charWidth(char c) {
        switch (c) {
            case 'i': case '!': case '.': case ',': case ':': case ';': case '|': case '\'':
                return 2;
            case 'l': case '`':
                return 3;
            case 't': case 'I': case '[': case ']': case ' ':
                return 4;
            case 'f': case 'k': case '<': case '>': case '(': case ')': case '{': case '}': case '"': case '*':
                return 5;
            default:
                return 6;
        }
    }
}
