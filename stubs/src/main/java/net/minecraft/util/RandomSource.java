// Plain stand-in for Minecraft's RandomSource, written from CoK Tools' callers; not the real class.
package net.minecraft.util;

import java.util.Random;

/** A seeded random number source. */
public final class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create() {
        return new RandomSource(System.nanoTime());
    }

    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }

    /** 0 (inclusive) to bound (exclusive). */
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public long nextLong() {
        return random.nextLong();
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public double nextDouble() {
        return random.nextDouble();
    }
}
