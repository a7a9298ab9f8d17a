// Stand-in for the measurement SDK client (zzdq): runs each queued task at once.
package com.google.android.gms.internal.measurement;

public final class MeasurementClient {
    static final String TAG = "FirebaseAnalytics";

    public void execute(Object task) {
        ((Runnable) task).run();
    }
}
