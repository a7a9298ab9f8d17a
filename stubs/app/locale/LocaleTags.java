// Stand-in for androidx LocaleListCompat: impl wraps the platform LocaleList.
package app.locale;

import android.os.LocaleList;

public final class LocaleTags {
    public final Object impl;

    LocaleTags(LocaleList list) {
        impl = new PlatformLocaleList(list);
    }

    public static LocaleTags forLanguageTags(String tags) {
        return new LocaleTags(LocaleList.forLanguageTags(tags));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleTags
                && ((PlatformLocaleList) impl).localeList.equals(((PlatformLocaleList) ((LocaleTags) other).impl).localeList);
    }

    @Override
    public int hashCode() {
        return ((PlatformLocaleList) impl).localeList.hashCode();
    }
}
