/*
 * Listens for pairing outcomes while NewDeviceActivity is shown. With kind 0 it reacts only to
 * bond-state broadcasts. A bond that reaches BONDED, or falls from BONDING back to NONE, hides the
 * progress bar, logs an analytics event and shows a non-cancelable dialog titled with the device
 * name; other transitions are ignored. Any other kind finishes the activity on whatever broadcast
 * it is registered for.
 */
package app.pairing;

import app.bluetooth.BluetoothHidHelper;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.main.NewDeviceActivity;

import com.google.android.gms.internal.ads.AlertDialogBuilder;

public final class BondStateReceiver extends BroadcastReceiver {
    /**
     * 0 handles bond-state changes; any other value closes the activity.
     */
    public final int kind;
    public final NewDeviceActivity activity;

    public BondStateReceiver(NewDeviceActivity newDeviceActivity, int kind) {
        this.kind = kind;
        this.activity = newDeviceActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                    // A missing extra reads as Integer.MIN_VALUE, which matches no bond state, so
                    // the broadcast falls through to the ignored branch.
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE);
                    int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, Integer.MIN_VALUE);
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Bonded: the step views are hidden and a dialog whose button returns to
                    // MainActivity is shown.
                    if (bondState == BluetoothDevice.BOND_BONDED) {
                        this.activity.analytics.logEvent("pairing_success");
                        this.activity.progressBar.setVisibility(View.GONE);
                        // Only the method B button and step one stay visible beneath the dialog.
                        this.activity.pairWithMethodBButton.setVisibility(View.VISIBLE);
                        this.activity.stepOneText.setVisibility(View.VISIBLE);
                        this.activity.stepTwoText.setVisibility(View.GONE);
                        this.activity.stepThreeText.setVisibility(View.GONE);
                        this.activity.deviceNameText.setVisibility(View.GONE);
                        this.activity.pairingText.setVisibility(View.GONE);
                        this.activity.stepFourText.setVisibility(View.GONE);
                        this.activity.stepsContainer.setVisibility(View.GONE);
                        String name = bluetoothDevice.getName();
                        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                        builder.setTitle(name);
                        e.DialogParams params = builder.P;
                        params.message = params.context.getText(R.string.paring_success_dialog_content);
                        builder.setPositiveButton(R.string.paring_success_dialog_button_text, new DialogClickListener(this.activity, 2));
                        // Non-cancelable, so the button is the only way to leave the dialog.
                        builder.P.cancelable = false;
                        builder.show();
                        // When hasNoHidUuid returns true the supported event is logged, and when
                        // it returns false the not-supported event is logged; the failure branch
                        // makes the same split.
                        if (BluetoothHidHelper.hasNoHidUuid(bluetoothDevice)) {
                            this.activity.analytics.logEvent("pairing_success_device_supported");
                            return;
                        } else {
                            this.activity.analytics.logEvent("pairing_success_device_not_supported");
                            return;
                        }
                    } else if (bondState == BluetoothDevice.BOND_NONE && previousBondState == BluetoothDevice.BOND_BONDING) {
                        this.activity.analytics.logEvent("pairing_failed");
                        this.activity.progressBar.setVisibility(View.GONE);
                        String name = bluetoothDevice.getName();
                        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                        builder.setTitle(name);
                        // The string resource is filled with the phone's name and then parsed as
                        // HTML, so its markup shows as styled text.
                        Spanned message = Html.fromHtml(this.activity.getString(R.string.paring_failed_dialog_content, this.activity.phoneName));
                        e.DialogParams params = builder.P;
                        params.message = message;
                        // Kind 1 makes the button only dismiss the dialog, which leaves the user
                        // on this screen to try again.
                        builder.setPositiveButton(R.string.paring_success_dialog_button_text, new DialogClickListener(this.activity, 1));
                        builder.P.cancelable = false;
                        builder.show();
                        if (BluetoothHidHelper.hasNoHidUuid(bluetoothDevice)) {
                            this.activity.analytics.logEvent("pairing_failed_device_supported");
                            return;
                        } else {
                            this.activity.analytics.logEvent("pairing_failed_device_not_supported");
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
            // Any kind other than 0 finishes the activity, whatever the intent carries.
            default:
                this.activity.finish();
                return;
        }
    }
}
