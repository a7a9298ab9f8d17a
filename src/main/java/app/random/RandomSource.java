/*
 * Abstract integer source. DEFAULT comes from PlatformSupport, and SERIALIZED_INSTANCE forwards to
 * it.
 */
package app.random;

import platform.PlatformSupport;

public abstract class RandomSource {
    public static final DefaultRandom SERIALIZED_INSTANCE = new DefaultRandom();
    public static final RandomSource DEFAULT = PlatformSupport.INSTANCE.defaultRandom();

    public abstract int nextInt();

    public abstract int nextBoundedInt();
}
