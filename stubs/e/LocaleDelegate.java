// Stand-in for androidx AppCompatDelegate's app-locale statics: finds the LocaleManager through the active activity.
package e;

import android.app.Activity;
import android.app.LocaleManager;

import app.locale.LocaleTags;
import app.locale.PlatformLocaleList;

import java.util.Locale;

public final class LocaleDelegate {
    public static final Object localeLock = new Object();
    public static LocaleTags appLocales;
    static Activity active;

    public static Object getLocaleManager() {
        return active == null ? null : active.getSystemService(LocaleManager.class);
    }

    /** Without a LocaleManager the stored list becomes the default locale. */
    public static void applyAppLocales() {
        // Only the first tag becomes the default, and open activities are not recreated as
        // AppCompatDelegate does.
        Locale.setDefault(((PlatformLocaleList) appLocales.impl).localeList.get(0));
    }
}
