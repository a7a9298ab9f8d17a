// Stand-in for androidx SwitchPreferenceCompat: a click flips the switch and saves the boolean.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;

public class SwitchPreferenceCompat extends Preference {
    boolean checked;
    Switch toggle;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        checked = prefs().getBoolean(key, Boolean.parseBoolean(defaultValue));
    }

    @Override
    void addWidget(LinearLayout row, LinearLayout texts) {
        toggle = new Switch(context);
        toggle.setClickable(false);
        toggle.setFocusable(false);
        row.addView(toggle);
    }

    @Override
    public void onClick() {
        // Flips without asking a change listener, which androidx consults first and which may veto
        // the change.
        checked = !checked;
        prefs().edit().putBoolean(key, checked).apply();
        notifyChanged();
    }

    @Override
    void bind() {
        super.bind();
        toggle.setChecked(checked);
    }
}
