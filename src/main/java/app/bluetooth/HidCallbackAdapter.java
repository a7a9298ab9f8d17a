/*
 * Adapts BluetoothHidDevice callbacks to HidManager. Registration and connection changes are
 * handed to the manager's main-looper handler, so listener code runs on the main thread.
 * GET_REPORT requests are answered straight from the manager's report buffers, and SET_REPORT
 * requests are acknowledged without using their data.
 */
package app.bluetooth;

import connection.ConnectionStateAction;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.util.Log;

public final class HidCallbackAdapter extends BluetoothHidDevice.Callback {
    public final HidManager manager;

    public HidCallbackAdapter(HidManager hidManager) {
        this.manager = hidManager;
    }

    @Override
    public void onAppStatusChanged(BluetoothDevice bluetoothDevice, boolean registered) {
        super.onAppStatusChanged(bluetoothDevice, registered);
        HidManager hidManager = this.manager;
        // Set before posting, so code reading appRegistered sees the new state before
        // onAppStatusChanged runs.
        hidManager.appRegistered = registered;
        hidManager.handler.post(new DeferredHidAction(0, hidManager, registered));
    }

    @Override
    public void onConnectionStateChanged(BluetoothDevice bluetoothDevice, int state) {
        super.onConnectionStateChanged(bluetoothDevice, state);
        // Nothing is stored here; ConnectionStateAction gets the manager, device and state and
        // does its work on the main thread.
        this.manager.handler.post(new ConnectionStateAction(this.manager, bluetoothDevice, state));
    }

    @Override
    public void onGetReport(BluetoothDevice bluetoothDevice, byte type, byte id, int bufferSize) {
        super.onGetReport(bluetoothDevice, type, id, bufferSize);
        HidManager hidManager = this.manager;
        // With no profile proxy the request gets no reply at all.
        if (hidManager.hidDevice != null) {
            // Only input reports are served. Any other type is refused as unsupported.
            if (type != BluetoothHidDevice.REPORT_TYPE_INPUT) {
                hidManager.hidDevice.reportError(
                        bluetoothDevice,
                        BluetoothHidDevice.ERROR_RSP_UNSUPPORTED_REQ
                );
            } else {
                boolean canReply = true;
                byte[] report;
                // Report IDs map to buffers: 1 is mouse, 2 is the wheel mouse and 32 is gamepad. Any other ID
                // is logged and answered with ERROR_RSP_INVALID_RPT_ID.
                if (id != 1) {
                    if (id != 2) {
                        if (id != 32) {
                            Log.e(
                                    "HidDeviceApp",
                                    "Invalid report ID requested: " + ((int) id)
                            );
                            report = null;
                        } else {
                            // Buffers are replied as they stand, so the host gets whatever the
                            // last write into that report left there. For example, after
                            // HidManager.sendReport, ID 2 returns the last buttons, dx, dy and
                            // wheel.
                            report = (byte[]) hidManager.gamepadReport.buffer;
                        }
                    } else {
                        report = (byte[]) hidManager.wheelMouseReport.buffer;
                    }
                } else {
                    report = (byte[]) hidManager.mouseReport.buffer;
                }
                if (report == null) {
                    hidManager.hidDevice.reportError(
                            bluetoothDevice,
                            BluetoothHidDevice.ERROR_RSP_INVALID_RPT_ID
                    );
                } else {
                    // The proxy is read again, so canReply becomes false only if the proxy was
                    // cleared after the check above.
                    BluetoothHidDevice bluetoothHidDevice = hidManager.hidDevice;
                    if (bluetoothHidDevice == null) {
                        canReply = false;
                    }
                    if (canReply) {
                        // The requested type and id are sent back unchanged with the report bytes.
                        bluetoothHidDevice.replyReport(
                                bluetoothDevice,
                                type,
                                id,
                                report
                        );
                    }
                }
            }
        }
    }

    @Override
    public void onSetReport(BluetoothDevice bluetoothDevice, byte type, byte id, byte[] data) {
        super.onSetReport(bluetoothDevice, type, id, data);
        // Every SET_REPORT is answered with ERROR_RSP_SUCCESS through reportError, and the data
        // bytes are ignored.
        BluetoothHidDevice bluetoothHidDevice = this.manager.hidDevice;
        if (bluetoothHidDevice != null) {
            bluetoothHidDevice.reportError(
                    bluetoothDevice,
                    BluetoothHidDevice.ERROR_RSP_SUCCESS
            );
        } else {
            return;
        }
    }
}
