/*
 * Handles the two buttons of the battery optimisation dialog, choosing the action by kind. Kind 0
 * launches the jiggler straight away. Any other kind opens this app's page in the system settings.
 * In both cases a ticked checkbox first calls resetFlag on the battery dialog preference.
 */
package app.trackpad;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CheckBox;

import app.settings.SettingsStore;

public class BatteryDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TrackpadFragment owner;
    public final CheckBox checkBox;
    public final SettingsStore prefs;

    public BatteryDialogClickListener(final TrackpadFragment trackpadFragment, final CheckBox checkBox, final SettingsStore settingsStore, final int kind) {
        this.kind = kind;
        this.owner = trackpadFragment;
        this.checkBox = checkBox;
        this.prefs = settingsStore;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0:
                // The checkbox is read when the button is pressed, so its state at that moment
                // decides whether the preference is reset.
                if (checkBox.isChecked()) {
                    prefs.resetFlag("pref_settingBatteryDialog");
                }
                owner.launchJiggler(true);
                return;
            default:
                if (checkBox.isChecked()) {
                    prefs.resetFlag("pref_settingBatteryDialog");
                }
                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The data URI has the form "package:" followed by the package name, which tells
                // the details screen which app to show.
                intent.setData(Uri.parse("package:" + owner.getContext().getPackageName()));
                owner.startActivity(intent);
        }
    }
}
