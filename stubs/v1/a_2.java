// Stand-in for Play Core ReviewManager: r = the review service client, s = the main-thread handler.
package v1;

import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    public final Object r;
    public final Object s = new Handler(Looper.getMainLooper());

    public a_2(G2.f_2 service) {
        this.r = service;
    }
}
