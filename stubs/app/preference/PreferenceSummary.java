// Stand-in for androidx Preference.SummaryProvider: computes a row's summary.
package app.preference;

import androidx.preference.Preference;

public interface PreferenceSummary {
    CharSequence provideSummary(Preference preference);
}
