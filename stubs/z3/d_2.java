// Stand-in for Firebase Remote Config ConfigCacheClient: an in-memory cache of one config container.
package z3;

import com.google.android.gms.internal.ads.pI;

public final class d_2 {
    private e_2 container;

    /** put */
    public synchronized d2.p_2 d(e_2 value) {
        container = value;
        return pI.q(value);
    }

    /** get */
    public synchronized d2.p_2 b() {
        return pI.q(container);
    }

    /** getBlocking */
    public synchronized e_2 c() {
        return container;
    }
}
