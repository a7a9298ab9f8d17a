// Stand-in for kotlin PlatformImplementations: the default Random is the thread-local one.
package platform;

import app.random.RandomSource;
import app.random2.ThreadRandom;

public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    public RandomSource defaultRandom() { return new ThreadRandom(); }
}
