/*
 * Gives RandomBase the Random currently held by ThreadStorage on each call. If storage returns
 * null, Checks.checkNotNull fails and no value is produced.
 */
package app.random;

import app.loader.ThreadStorage;

import app.util.Checks;

import java.util.Random;

public final class PerThreadRandom extends RandomBase {
    public final ThreadStorage storage = new ThreadStorage(8);

    @Override
    public final Random getRandom() {
        Object random = this.storage.get();
        Checks.checkNotNull(random, "implStorage.get()");
        return (Random) random;
    }
}
