package app.pairing;

import app.bluetooth.BluetoothHidHelper;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.main.NewDeviceActivity;

import com.google.android.gms.internal.ads.AlertDialogBuilder;

/**
 * kind 0 reacts to bond state changes; any other kind finishes the activity on whatever broadcast
 * it receives.
 */
public final class BondStateReceiver extends BroadcastReceiver {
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
                if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
                    // Integer.MIN_VALUE as default matches none of the bond states, so an intent
                    // without the extra falls through to the final else.
                    int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                    int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    // 12 is BOND_BONDED: the step views are hidden and a dialog whose button
                    // returns to MainActivity is shown.
                    if (bondState == 12) {
                        this.activity.analytics.logEvent("pairing_success");
                        this.activity.progressBar.setVisibility(8);
                        this.activity.pairWithMethodBButton.setVisibility(0);
                        this.activity.stepOneText.setVisibility(0);
                        this.activity.stepTwoText.setVisibility(8);
                        this.activity.stepThreeText.setVisibility(8);
                        this.activity.deviceNameText.setVisibility(8);
                        this.activity.pairingText.setVisibility(8);
                        this.activity.stepFourText.setVisibility(8);
                        this.activity.stepsContainer.setVisibility(8);
                        String name = bluetoothDevice.getName();
                        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                        builder.setTitle(name);
                        e.DialogParams params = (e.DialogParams) builder.P;
                        params.message = params.context.getText(R.string.paring_success_dialog_content);
                        // DialogClickListener kind 2 returns to MainActivity.
                        builder.setPositiveButton(R.string.paring_success_dialog_button_text, new DialogClickListener(this.activity, 2));
                        ((e.DialogParams) builder.P).cancelable = false;
                        builder.show();
                        if (BluetoothHidHelper.hasNoHidUuid(bluetoothDevice)) {
                            this.activity.analytics.logEvent("pairing_success_device_supported");
                            return;
                        } else {
                            this.activity.analytics.logEvent("pairing_success_device_not_supported");
                            return;
                        }
                    } else if (bondState == 10 && previousBondState == 11) {
                        this.activity.analytics.logEvent("pairing_failed");
                        this.activity.progressBar.setVisibility(8);
                        String name = bluetoothDevice.getName();
                        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                        builder.setTitle(name);
                        Spanned message = Html.fromHtml(this.activity.getString(R.string.paring_failed_dialog_content, this.activity.phoneName));
                        e.DialogParams params = (e.DialogParams) builder.P;
                        params.message = message;
                        // DialogClickListener kind 1 does nothing beyond the dialog's own
                        // dismissal.
                        builder.setPositiveButton(R.string.paring_success_dialog_button_text, new DialogClickListener(this.activity, 1));
                        ((e.DialogParams) builder.P).cancelable = false;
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
            default:
                this.activity.finish();
                return;
        }
    }
}
