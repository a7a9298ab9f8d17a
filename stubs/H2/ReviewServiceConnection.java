// Stand-in for Play Core's service connection to the Play Store review service; its handler is the main looper's.
package H2;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewServiceConnection {
    public final Object lock = new Object();
    /** Pending request sources. */
    public final Collection pendingSources = new HashSet();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final E1.PlayCoreLogger logger;

    public ReviewServiceConnection(E1.PlayCoreLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
