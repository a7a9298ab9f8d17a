package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

/**
 * Receives the HID device profile's events: a host's connection state, the profile proxy arriving
 * (null when it is gone), and the app registration turning active or inactive.
 */
public interface DeviceListener {
    void onDeviceStateChanged(BluetoothDevice device, int state);

    void onProfileChanged(BluetoothProfile profile);

    void onAppStatusChanged(boolean registered);
}
