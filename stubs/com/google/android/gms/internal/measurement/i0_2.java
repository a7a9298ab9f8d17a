// Stand-in for the measurement SDK client (zzdq): runs each queued task at once.
package com.google.android.gms.internal.measurement;

public final class i0_2 {
    static final String TAG = "FirebaseAnalytics";

    public void f(Object task) {
        ((Runnable) task).run();
    }
}
