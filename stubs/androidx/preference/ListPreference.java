// Stand-in for androidx ListPreference: a click opens a single-choice dialog of its entries and saves the chosen value.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    final CharSequence[] entries;
    final CharSequence[] entryValues;
    String value;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        entries = context.getResources().getTextArray(attrs.getAttributeResourceValue(NS, "entries", 0));
        entryValues = context.getResources().getTextArray(attrs.getAttributeResourceValue(NS, "entryValues", 0));
        value = prefs().getString(key, defaultValue);
    }

    int index() {
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public CharSequence getEntry() {
        int index = index();
        return index < 0 ? null : entries[index];
    }

    @Override
    public void onClick() {
        // Saves the pick at once without calling a change listener; androidx calls
        // callChangeListener first, and a false result keeps the old value.
        new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(entries, index(), (dialog, which) -> {
            value = entryValues[which].toString();
            prefs().edit().putString(key, value).apply();
            notifyChanged();
            dialog.dismiss();
        }).setNegativeButton(android.R.string.cancel, null).show();
    }
}
