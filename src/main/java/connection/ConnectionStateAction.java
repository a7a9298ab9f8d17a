/*
 * Carries one device and its new profile state to the main thread. run reads manager.callback only
 * when it executes, so the listener present at that moment gets the event, and a null listener
 * drops it.
 */
package connection;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.DeviceListener;
import app.bluetooth.HidManager;

/**
 * Posted to the main handler by HidCallbackAdapter: hands a host's connection-state change to the
 * manager's callback, read when this runs (twin of DeferredHidAction kind 0).
 */
public final class ConnectionStateAction implements Runnable {
    public final HidManager manager;
    public final BluetoothDevice device;
    public final int state;

    public ConnectionStateAction(HidManager manager, BluetoothDevice device, int state) {
        this.manager = manager;
        this.device = device;
        this.state = state;
    }

    @Override
    public void run() {
        DeviceListener callback = manager.callback;
        if (callback != null) {
            callback.onDeviceStateChanged(device, state);
        }
    }
}
