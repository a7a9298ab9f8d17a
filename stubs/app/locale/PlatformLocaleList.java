// Stand-in for androidx LocaleListPlatformWrapper: holds the platform LocaleList.
package app.locale;

import android.os.LocaleList;

public final class PlatformLocaleList {
    public final LocaleList localeList;

    PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }
}
