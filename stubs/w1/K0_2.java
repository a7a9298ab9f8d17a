// Stand-in for AdMob's MobileAds settings manager (zzej): initialization finishes at once.
package w1;

import android.content.Context;

import java.util.ArrayList;

public final class K0_2 {
    private static final K0_2 instance = new K0_2();
    public final Object a = new Object();
    /** Initializing, initialized. */
    public boolean b, c;
    public final Object d = new Object();
    /** Listeners waiting for the end of initialization. */
    public final ArrayList e = new ArrayList();
    public final d0_2 f = new d0_2();
    public final p1.p_2 h = new p1.p_2();

    public static K0_2 e() {
        return instance;
    }

    /** Connects to the ads service (nothing to do here). */
    public void c(Context context) {
    }

    /** Tells a caller that initialization is already done (nobody waits for it here). */
    public void d() {
    }

    /** Initializes on the calling thread. */
    public void g(Context context) {
        synchronized (a) {
            b = false;
            c = true;
            e.clear();
        }
    }
}
