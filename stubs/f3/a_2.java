// Stand-in for Firebase Remote Config's "ignore the result" success continuation (kinds 1 and 2).
package f3;

import com.google.android.gms.internal.ads.pI;

public final class a_2 implements d2.a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public d2.h_2 a(d2.h_2 task) {
        return pI.q(null);
    }
}
