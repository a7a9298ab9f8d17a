/*
 * Receives the result of a companion-device association request made from NewDeviceActivity. Both
 * outcomes re-enable the method A button and cancel the pending dismissCallback on the handler. A
 * found device launches the system chooser; a failure logs a trimmed analytics event and shows a
 * toast.
 */
package app.pairing;

import android.companion.CompanionDeviceManager;
import android.content.IntentSender;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.DelegatingRunnable;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.main.NewDeviceActivity;

public final class DeviceFoundCallback extends CompanionDeviceManager.Callback {
    public final NewDeviceActivity activity;
    public final Handler handler;
    public final Runnable dismissCallback;

    public DeviceFoundCallback(NewDeviceActivity newDeviceActivity, Handler handler, DelegatingRunnable callback) {
        this.activity = newDeviceActivity;
        this.handler = handler;
        this.dismissCallback = callback;
    }

    @Override
    public final void onDeviceFound(IntentSender intentSender) {
        NewDeviceActivity newDeviceActivity = this.activity;
        try {
            newDeviceActivity.pairWithMethodAButton.setEnabled(true);
            newDeviceActivity.progressBar.setVisibility(View.VISIBLE);
            // Removes the pending callback so it cannot fire after a result has arrived.
            this.handler.removeCallbacks(this.dismissCallback);
            // The system chooser's result returns to the activity under this request code.
            newDeviceActivity.startIntentSenderForResult(intentSender, NewDeviceActivity.CHOOSE_DEVICE_REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // The button stays enabled, so the user can start another request.
            newDeviceActivity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(CharSequence error) {
        NewDeviceActivity newDeviceActivity = this.activity;
        newDeviceActivity.pairWithMethodAButton.setEnabled(true);
        newDeviceActivity.progressBar.setVisibility(View.GONE);
        this.handler.removeCallbacks(this.dismissCallback);
        String event = "failed_to_find_device";
        // A null error leaves just the base event name.
        if (error != null) {
            event = "failed_to_find_device" + "_" + error;
        }
        String underscored = event.replace(" ", "_");
        // The name is capped at 40 characters: the error "Discovery timed out" gives a
        // 41-character name, which is cut to failed_to_find_device_Discovery_timed_ou.
        String eventName = TextUtils.substring(underscored, 0, Math.min(underscored.length(), 40));
        newDeviceActivity.analytics.logEvent(eventName);
        Toast.makeText(newDeviceActivity, newDeviceActivity.getString(R.string.pairing_error) + " " + error, Toast.LENGTH_SHORT).show();
    }
}
