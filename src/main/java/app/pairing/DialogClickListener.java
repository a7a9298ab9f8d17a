/*
 * Handles a dialog button press for NewDeviceActivity: kinds 0 and 1 do nothing beyond the
 * dialog's own dismissal, and any other kind returns to MainActivity.
 */
package app.pairing;

import android.content.DialogInterface;
import android.content.Intent;

import be.mm.mousejiggler2.ui.main.MainActivity;
import be.mm.mousejiggler2.ui.main.NewDeviceActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final NewDeviceActivity activity;
    /**
     * BondStateReceiver passes 2 after a successful pairing and 1 after a failed one.
     */
    public final int kind;

    public DialogClickListener(NewDeviceActivity newDeviceActivity, int kind) {
        this.kind = kind;
        this.activity = newDeviceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                Intent intent = new Intent(this.activity, MainActivity.class);
                // An existing MainActivity is brought forward and activities above it are closed
                // rather than a new instance stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.activity.startActivity(intent);
                return;
        }
    }
}
