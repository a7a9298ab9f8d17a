// Stand-in for the kotlin per-thread Random storage (kind 8 gives each thread its own java.util.Random).
package app.loader;

import java.util.Random;

public final class ThreadStorage extends ThreadLocal {
    public ThreadStorage(int kind) {}

    @Override
    protected Object initialValue() { return new Random(); }
}
