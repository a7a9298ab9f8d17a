// Stand-in for Firebase Analytics (FirebaseAnalytics): writes each event to the log.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.LogEventTask;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final MeasurementClient client = new MeasurementClient();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name) {
        // Logs with no parameters; Firebase's logEvent also takes a Bundle.
        client.execute(new LogEventTask(client, "app", name, null, false));
    }
}
