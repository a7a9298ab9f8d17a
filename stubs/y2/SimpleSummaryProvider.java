// Stand-in for androidx ListPreference.SimpleSummaryProvider: the summary is the chosen entry.
package y2;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.preference.PreferenceSummary;

public final class SimpleSummaryProvider implements PreferenceSummary {
    public static SimpleSummaryProvider instance;

    public SimpleSummaryProvider(int kind, Object unused) {
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // No "not set" text when nothing is chosen, unlike androidx.
        return ((ListPreference) preference).getEntry();
    }
}
