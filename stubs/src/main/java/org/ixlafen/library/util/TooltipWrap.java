// Plain stand-in for the maker's library TooltipWrap, written from CoK Tools' callers; not the real class.
package org.ixlafen.library.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** Adds tooltip lines, wrapping a line wider than MAX_WIDTH pixels into several with the same style. */
public final class TooltipWrap {
    /** Widest tooltip line in GUI pixels. */
    public static final int MAX_WIDTH = 200;
    private static final Font FONT = new Font();

    private TooltipWrap() {}

    public static void append(Consumer<Component> consumer, Component line) {
        String text = line.getString();
        if (FONT.width(text) <= MAX_WIDTH) {
            // Short lines go through unchanged (translatable stays translatable).
            consumer.accept(line);
            return;
        }
        for (String part : wrap(text, MAX_WIDTH)) {
            consumer.accept(Component.literal(part).withStyle(line.getStyle()));
        }
    }

    /**
     * Splits text at spaces so each part fits maxWidth; a word wider than that is cut by
     * characters. Continuation lines keep the first line's leading indent.
     */
    public static List<String> wrap(String text, int maxWidth) {
        int indentEnd = 0;
        while (indentEnd < text.length() && text.charAt(indentEnd) == ' ') indentEnd++;
        String indent = text.substring(0, indentEnd);
        List<String> lines = new ArrayList<>();
        StringBuilder current = new StringBuilder(indent);
        boolean empty = true;
        for (String word : text.substring(indentEnd).split(" +")) {
            if (word.isEmpty()) continue;
            String candidate = empty ? current + word : current + " " + word;
            if (FONT.width(candidate) <= maxWidth) {
                current.setLength(0);
                current.append(candidate);
                empty = false;
                continue;
            }
            if (!empty) {
                lines.add(current.toString());
                current.setLength(0);
                current.append(indent);
            }
            // Cut a word that alone is too wide.
            for (char c : word.toCharArray()) {
                if (FONT.width(current.toString() + c) > maxWidth && current.length() > indent.length()) {
                    lines.add(current.toString());
                    current.setLength(0);
                    current.append(indent);
                }
                current.append(c);
            }
            empty = false;
        }
        if (!empty) lines.add(current.toString());
        return lines;
    }
}
