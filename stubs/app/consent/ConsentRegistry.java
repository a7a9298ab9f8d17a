// Stand-in for UMP's per-app registry (UserMessagingPlatform): the consent holder and the consent form.
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ConsentRegistry {
    private static ConsentRegistry instance;
    public final Object consentHolder = new ConsentHolder();

    public static synchronized ConsentRegistry get(Context context) {
        if (instance == null) instance = new ConsentRegistry();
        return instance;
    }

    /** The form shows until consent is obtained, then closes without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, J2.OnConsentFormDismissedListener listener) {
        ConsentState state = (ConsentState) ((ConsentHolder) get(activity).consentHolder).getConsent();
        if (!state.consentObtained) Log.i("UserMessagingPlatform", "consent form shown");
        // No form appears: consent is marked obtained and the listener gets a null error on a
        // later main-loop turn.
        new Handler(Looper.getMainLooper()).post(() -> {
            state.consentObtained = true;
            listener.onConsentFormDismissed(null);
        });
    }
}
