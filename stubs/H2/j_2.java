// Stand-in for Play Core's service connection to the Play Store review service; its handler is the main looper's.
package H2;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class j_2 {
    public final Object f = new Object();
    /** Pending request sources. */
    public final Collection e = new HashSet();
    public final AtomicInteger k = new AtomicInteger();
    public final E1.d_2 b;

    public j_2(E1.d_2 logger) {
        this.b = logger;
    }

    public Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
