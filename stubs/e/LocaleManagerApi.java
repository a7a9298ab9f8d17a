// Stand-in for androidx AppCompatDelegate.Api33Impl: sets the application locales on the LocaleManager.
package e;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleManagerApi {
    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
