/*
 * Receives the HID_DEVICE profile proxy from the adapter and stores it on BluetoothHidHelper, then
 * notifies the helper's listener. On disconnect the stored proxy is cleared and the listener gets
 * null.
 */
package app.bluetooth;

import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;

public final class HidProfileListener implements BluetoothProfile.ServiceListener {
    public final BluetoothHidHelper owner;

    public HidProfileListener(BluetoothHidHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onServiceConnected(int profileId, BluetoothProfile bluetoothProfile) {
        // The cast assumes the service listener was registered for the HID_DEVICE profile.
        BluetoothHidDevice bluetoothHidDevice = (BluetoothHidDevice) bluetoothProfile;
        BluetoothHidHelper helper = this.owner;
        helper.hidDevice = bluetoothHidDevice;
        DeviceListener hidCallback = helper.callback;
        if (hidCallback != null) {
            hidCallback.onProfileChanged(bluetoothHidDevice);
        } else {
            // With no callback the proxy is closed at once.
            helper.adapter.closeProfileProxy(BluetoothProfile.HID_DEVICE, bluetoothProfile);
        }
    }

    @Override
    public void onServiceDisconnected(int profileId) {
        BluetoothHidHelper helper = this.owner;
        // Cleared before the listener is called, so a listener reading helper.hidDevice already
        // sees null.
        helper.hidDevice = null;
        DeviceListener hidCallback = helper.callback;
        if (hidCallback != null) {
            hidCallback.onProfileChanged(null);
        }
    }
}
