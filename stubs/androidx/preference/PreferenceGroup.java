// Stand-in for androidx PreferenceGroup: an ordered list of rows.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preference findPreference(CharSequence key) {
        // Searches direct children only; androidx also searches nested groups.
        for (Preference child : children) {
            if (TextUtils.equals(key, child.key)) {
                return child;
            }
        }
        return null;
    }

    public boolean addPreference(Preference preference) {
        if (!children.contains(preference)) {
            // Appends at the end; androidx inserts by order.
            children.add(preference);
        }
        changed();
        return true;
    }

    public boolean removePreference(Preference preference) {
        boolean removed = children.remove(preference);
        changed();
        return removed;
    }

    void changed() {
        if (listener != null) {
            listener.syncRunnable.run();
        }
    }
}
