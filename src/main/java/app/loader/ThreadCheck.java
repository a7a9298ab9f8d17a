// Stand-in for the GMS main-thread check.
package app.loader;

import android.os.Looper;

public final class ThreadCheck {
    public static boolean isMainThread() { return Looper.getMainLooper().getThread() == Thread.currentThread(); }
}
