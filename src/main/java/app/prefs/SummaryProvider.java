/*
 * Builds the summary text for a seek bar preference by placing its value, shifted up by one,
 * between two string resources looked up through the owning settings fragment.
 */
package app.prefs;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import app.preference.PreferenceSummary;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.preference.MouseJigglerPreferenceActivity;

public final class SummaryProvider implements PreferenceSummary {
    @Override
    public final CharSequence provideSummary(Preference preference) {
        // Throws ClassCastException if the provider is attached to any other preference type.
        SeekBarPreference seekBarPreference = (SeekBarPreference) preference;

        // The stored value counts from zero and the shown value from one. For example, 0 displays
        // as 1 and 9 as 10.
        int value = seekBarPreference.seekBarValue + 1;

        return owner.getString(R.string.preference_value_description_before) + value + owner.getString(R.string.preference_value_description_after);
    }

    public final MouseJigglerPreferenceActivity.SettingsFragment owner;

    public SummaryProvider(MouseJigglerPreferenceActivity.SettingsFragment owner) {
        this.owner = owner;
    }
}
