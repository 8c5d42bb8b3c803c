// Plain stand-in for Minecraft's StreamCodec, written from CoK Tools' callers; not the real class.
package net.minecraft.network.codec;

/** Writes a value to and reads it from a buffer B (no network here: kept by the types that carry one). */
public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    /** A codec that writes nothing and always reads the given value. */
    static <B, V> StreamCodec<B, V> unit(V value) {
        return new StreamCodec<>() {
            @Override
            public V decode(B buffer) {
                return value;
            }

            @Override
            public void encode(B buffer, V written) {
                if (!value.equals(written)) {
                    throw new IllegalStateException("Can't encode " + written + ", expected " + value);
                }
            }
        };
    }
}
