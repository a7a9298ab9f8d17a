// Stand-in for Play Core's ReviewInfo implementation: q = confirmation intent, r = no-op flag.
package G2;

import android.app.PendingIntent;

public final class c_2 extends b_2 {
    public final PendingIntent q;
    public final boolean r;

    public c_2(PendingIntent q, boolean r) {
        this.q = q;
        this.r = r;
    }
}
