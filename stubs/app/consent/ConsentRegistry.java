// Stand-in for UMP's per-app registry (UserMessagingPlatform): the consent holder and the consent form.
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ConsentRegistry {
    private static ConsentRegistry instance;
    public final Object consentHolder = new ConsentHolder();

    public static synchronized ConsentRegistry get(Context context) {
        if (instance == null) instance = new ConsentRegistry();
        return instance;
    }

    /** loadAndShowConsentFormIfRequired: the form closes without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, J2.a_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(null));
    }
}
