// Stand-in for Firebase Analytics (FirebaseAnalytics): writes each event to the log.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.s0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final i0_2 a = new i0_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name) {
        a.f(new s0_2(a, "app", name, null, false));
    }
}
