/*
 * Serializable source whose two calls both forward to RandomSource.DEFAULT, read at call time.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends RandomSource implements Serializable {
    @Override
    public final int nextInt() {
        return RandomSource.DEFAULT.nextInt();
    }

    @Override
    public final int nextBoundedInt() {
        return RandomSource.DEFAULT.nextBoundedInt();
    }
}
