// Stand-in for AdMob's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
