// Stand-in for androidx ListPreference.SimpleSummaryProvider: the summary is the chosen entry.
package y2;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.preference.PreferenceSummary;

public final class e_2 implements PreferenceSummary {
    public static e_2 s;

    public e_2(int kind, Object unused) {
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        return ((ListPreference) preference).getEntry();
    }
}
