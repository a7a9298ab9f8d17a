/*
 * Handles three buttons of NewDeviceActivity, picked by kind. 0 shows an explanatory dialog, and 1
 * logs the choice of method B and asks the system to make this phone discoverable. Any other value
 * switches which instruction sections are shown.
 */
package app.pairing;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import app.dialogs.ButtonClickHandler;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.main.NewDeviceActivity;

import com.google.android.gms.internal.ads.AlertDialogBuilder;

public final class PairingClickListener implements View.OnClickListener {
    public final NewDeviceActivity activity;
    public final int kind;

    public PairingClickListener(NewDeviceActivity newDeviceActivity, int kind) {
        this.kind = kind;
        this.activity = newDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        NewDeviceActivity newDeviceActivity = this.activity;
        switch (this.kind) {
            case 0:
                AlertDialogBuilder builder = new AlertDialogBuilder(view.getContext());
                builder.setTitle(R.string.dialog_title);
                e.DialogParams params = builder.P;
                params.message = params.context.getText(R.string.dialog_content);
                // The positive button's handler receives kind 2 and this listener.
                builder.setPositiveButton(R.string.paring_success_dialog_button_text, new ButtonClickHandler(2, this));
                builder.show();
                return;
            case 1:
                // Logged before the request, so the event counts taps whether or not the user then
                // allows discoverability.
                newDeviceActivity.analytics.logEvent("pairing_with_method_B");
                // Asks the user to make this device discoverable; the answer returns under
                // DISCOVERABLE_REQUEST_CODE.
                newDeviceActivity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE), NewDeviceActivity.DISCOVERABLE_REQUEST_CODE);
                return;
            default:
                // Reveals sections one and two plus the link while hiding section three.
                newDeviceActivity.sectionOneView.setVisibility(View.VISIBLE);
                newDeviceActivity.sectionTwoView.setVisibility(View.VISIBLE);
                newDeviceActivity.linkText2.setVisibility(View.VISIBLE);
                newDeviceActivity.sectionThreeView.setVisibility(View.GONE);
                return;
        }
    }
}
