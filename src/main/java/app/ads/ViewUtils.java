package app.ads;

import android.content.Context;

import app.session.SessionState;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Records each ad load's outcome in SessionState and logs it. Loads look suspicious (an ad
 * blocker, say) when SUSPICIOUS_FAILURES of them failed and none succeeded in this run.
 */
public final class ViewUtils {
    public static final int SUSPICIOUS_FAILURES = 3;
    public static boolean adLoadSuspicious;

    public static void setAdLoaded(Context context, FirebaseAnalytics analytics, boolean loaded) {
        if (loaded) {
            SessionState.secondaryCounter++;
            SessionState.secondaryFlag = Boolean.TRUE;
            analytics.logEvent("ad_loaded");
        } else {
            SessionState.primaryCounter++;
            analytics.logEvent("ad_not_loaded");
        }
        adLoadSuspicious = !SessionState.secondaryFlag && SessionState.primaryCounter >= SUSPICIOUS_FAILURES;
        if (adLoadSuspicious && !SessionState.primaryFlag) {
            SessionState.primaryFlag = Boolean.TRUE;
            analytics.logEvent("ad_load_suspicious");
        }
    }
}
