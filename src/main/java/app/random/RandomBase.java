/*
 * Implements both calls on a Random supplied by the subclass. nextBoundedInt returns values from 0
 * up to 2147418111.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextBoundedInt() {
        return getRandom().nextInt(2147418112);
    }
}
