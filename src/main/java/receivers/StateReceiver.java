/*
 * Turns Bluetooth adapter on/off broadcasts into profile changes for the owning
 * HidConnectionManager: on passes the held HID device profile to the manager's listener, off
 * passes null. onReceive casts owner, listener and profile without checks, so the owner must be a
 * HidConnectionManager whose listener is a DeviceCallback and whose profile is a
 * BluetoothHidHelper.
 */
package receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bluetooth.BluetoothHidHelper;
import app.bluetooth.DeviceCallback;
import app.bluetooth.HidConnectionManager;

public final class StateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public StateReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kind 3 (owner HidConnectionManager, adapter ACTION_STATE_CHANGED): switching Bluetooth
        // off drops the HID app, as a lost proxy does; switching it on registers the app again
        // through the proxy still held.
        HidConnectionManager manager = (HidConnectionManager) this.owner;
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        // Turning-on and turning-off states, and the ERROR default used when the extra is missing,
        // change nothing.
        if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
            ((DeviceCallback) manager.listener).onProfileChanged(
                    state == BluetoothAdapter.STATE_ON ? ((BluetoothHidHelper) manager.profile).hidDevice : null);
        }
    }
}
