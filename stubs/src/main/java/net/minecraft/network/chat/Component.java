// Plain stand-in for Minecraft's Component, written from CoK Tools' callers; not the real class.
package net.minecraft.network.chat;

/** Chat text: literal or translated, with a style and appended siblings. */
public interface Component {
    /** The plain text, translations resolved through Language. */
    String getString();

    Style getStyle();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
