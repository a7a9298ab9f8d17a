package app.dialogs;

import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.DelegatingRunnable;

import app.pairing.DeviceFoundCallback;
import app.pairing.PairingClickListener;

import be.mm.mousejiggler2.ui.main.NewDeviceActivity;

/**
 * Method A's dialog button: disables the button, shows the spinner and asks the system for a
 * companion device. The answer arrives through DeviceFoundCallback; if none comes within
 * TIMEOUT_MS the button and spinner are reset.
 */
public final class ButtonClickHandler implements DialogInterface.OnClickListener {
    public static final long TIMEOUT_MS = 30000L;
    public final int kind;
    public final Object owner;

    public ButtonClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NewDeviceActivity activity = ((PairingClickListener) owner).activity;
        activity.pairWithMethodAButton.setEnabled(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        Handler handler = new Handler(Looper.getMainLooper());
        DelegatingRunnable timeout = new DelegatingRunnable(() -> {
            activity.pairWithMethodAButton.setEnabled(true);
            activity.progressBar.setVisibility(View.GONE);
        });
        handler.postDelayed(timeout, TIMEOUT_MS);
        AssociationRequest request = new AssociationRequest.Builder()
                .addDeviceFilter(new BluetoothDeviceFilter.Builder().build())
                .build();
        activity.getSystemService(CompanionDeviceManager.class)
                .associate(request, new DeviceFoundCallback(activity, handler, timeout), handler);
    }
}
