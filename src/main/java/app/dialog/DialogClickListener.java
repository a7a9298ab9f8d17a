package app.dialog;

import android.content.DialogInterface;

import be.mm.mousejiggler2.ui.main.MainActivity;

/**
 * The permission-refused dialog's button: asks for the Bluetooth permissions again, so that
 * granting them adds the device list through onRequestPermissionsResult.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions(MainActivity.bluetoothPermissions.toArray(new String[0]), 1);
    }
}
