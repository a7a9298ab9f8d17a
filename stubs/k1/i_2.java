// Stand-in for Firebase Remote Config's fetch continuation: there is no server, so nothing new is fetched.
package k1;

import com.google.android.gms.internal.ads.pI;

import java.util.HashMap;

public final class i_2 implements d2.a_2 {
    public final z3.h_2 fetchHandler;
    public final long interval;
    public final HashMap headers;

    public i_2(z3.h_2 fetchHandler, long interval, HashMap headers) {
        this.fetchHandler = fetchHandler;
        this.interval = interval;
        this.headers = headers;
    }

    @Override
    public d2.h_2 a(d2.h_2 task) {
        return pI.q(null);
    }
}
