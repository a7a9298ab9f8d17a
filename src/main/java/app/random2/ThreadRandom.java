/*
 * Supplies the calling thread's ThreadLocalRandom as the Random source, so each thread draws from
 * its own generator.
 */
package app.random2;

import app.random.RandomBase;

import app.util.Checks;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadRandom extends RandomBase {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Checks.checkNotNull(current, "current()");
        return current;
    }
}
