package app.bluetooth;

import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;

public final class HidProfileListener implements BluetoothProfile.ServiceListener {
    public final BluetoothHidHelper owner;

    public HidProfileListener(BluetoothHidHelper BluetoothHidHelper) {
        this.owner = BluetoothHidHelper;
    }   // HidProfileListener

    @Override
    public void onServiceConnected(int profileId, BluetoothProfile bluetoothProfile) {
        BluetoothHidDevice bluetoothHidDevice = (BluetoothHidDevice) bluetoothProfile;
        BluetoothHidHelper BluetoothHidHelper = this.owner;
        // The proxy is stored before the callback runs, so the callback can already read
        // hidDevice.
        BluetoothHidHelper.hidDevice = bluetoothHidDevice;
        DeviceListener hidCallback = BluetoothHidHelper.callback;
        if (hidCallback != null) {
            ((DeviceCallback)hidCallback).onProfileChanged(bluetoothHidDevice);
        } else {
            // With no callback the proxy is closed at once; 19 is BluetoothProfile.HID_DEVICE.
            BluetoothHidHelper.adapter.closeProfileProxy(19, bluetoothProfile);
        }   // if else
    }   // onServiceConnected

    @Override
    public void onServiceDisconnected(int profileId) {
        BluetoothHidHelper BluetoothHidHelper = this.owner;
        // This is cleared before notifying, so the callback never sees the stale proxy.
        BluetoothHidHelper.hidDevice = null;
        DeviceListener hidCallback = BluetoothHidHelper.callback;
        if (hidCallback != null) {
            ((DeviceCallback)hidCallback).onProfileChanged((BluetoothHidDevice) null);
        }   // if
    }   // onServiceDisconnected
}   // HidProfileListener
