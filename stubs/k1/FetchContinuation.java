// Stand-in for Firebase Remote Config's fetch continuation: there is no server, so nothing new is fetched.
package k1;

import com.google.android.gms.internal.ads.GmsHelpers;

import java.util.HashMap;

public final class FetchContinuation implements d2.Continuation {
    public final z3.ConfigFetchHandler fetchHandler;
    public final long interval;
    public final HashMap headers;

    public FetchContinuation(z3.ConfigFetchHandler fetchHandler, long interval, HashMap headers) {
        this.fetchHandler = fetchHandler;
        this.interval = interval;
        this.headers = headers;
    }

    @Override
    public d2.Task then(d2.Task task) {
        return GmsHelpers.forResult(null);
    }
}
