// Stand-in for Firebase Remote Config ConfigFetchHandler.
package z3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class h_2 {
    /** Default minimum fetch interval in seconds (12 h). */
    public static long i = 43200L;
    public final Executor c = V2.i_2.INSTANCE;
    /** The fetched-config cache. */
    public final d_2 e;
    public final k_2 g;
    /** Custom HTTP headers. */
    public final Map h = new HashMap();

    public h_2(d_2 fetched, k_2 metadata) {
        this.e = fetched;
        this.g = metadata;
    }
}
