// Stand-in for androidx AppCompatDelegate.Api24Impl: parses language tags into a LocaleList.
package e;

import android.os.LocaleList;

public final class LocaleListApi {
    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
