// Stand-in for androidx BuildCompat: tells whether the system LocaleManager exists (API 33+).
package app.consent;

import android.os.Build;

public final class Platform {
    public static boolean supportsLocaleManager() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
