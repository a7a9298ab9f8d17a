/*
 * Holds the HID device state shared with HidCallbackAdapter: a main-looper handler, three report
 * buffers, the connected host, a listener and the profile proxy. sendReport writes mouse state
 * into the wheelMouseReport buffer and sends it as report ID 2. Nothing is sent until both
 * hidDevice and connectedDevice are set, but the buffer is updated anyway.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.os.Handler;
import android.os.Looper;

import config.ScheduleConfig;
import gamepad.GamepadReport;
import mouse.MouseReport;

public final class HidManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Records whether the last report handled was all zeros, and is updated even when that report
     * was not sent.
     */
    public boolean lastReportEmpty;

    public final ScheduleConfig wheelMouseReport = new ScheduleConfig(11);
    public final MouseReport mouseReport = new MouseReport(15);
    public final GamepadReport gamepadReport = new GamepadReport(12);

    public BluetoothDevice connectedDevice;
    public DeviceListener callback;
    /**
     * Built with this manager, so callbacks reach the same fields and buffers.
     */
    public final HidCallbackAdapter callbackAdapter = new HidCallbackAdapter(this);

    public BluetoothHidDevice hidDevice;
    public boolean appRegistered;

    public HidManager() {
    }

    public final void sendReport(
            boolean primaryButton,
            boolean secondaryButton,
            int dx,
            int dy,
            int wheel,
            boolean force
    ) {
        ScheduleConfig report = this.wheelMouseReport;
        int index = 0;
        // The primary button is bit 0 and the secondary is bit 1: primary alone gives 1, and both
        // give 3.
        int buttons = (primaryButton ? 1 : 0) | (secondaryButton ? 2 : 0);
        byte[] bytes = (byte[]) report.buffer;
        bytes[0] = (byte) buttons;
        // Each value keeps only its low 8 bits, so values outside -128..127 wrap; for example, 200
        // is stored as -56.
        bytes[1] = (byte) dx;
        bytes[2] = (byte) dy;
        bytes[3] = (byte) wheel;
        BluetoothHidDevice bluetoothHidDevice = this.hidDevice;
        if (!(bluetoothHidDevice == null || this.connectedDevice == null)) {
            boolean empty = true;
            int length = bytes.length;
            // Scans the whole buffer, including bytes after index 3 that this method never writes,
            // and stops at the first nonzero byte.
            while (true) {
                if (!(index < length && empty)) {
                    break;
                }
                int next = index + 1;
                if (bytes[index] != 0) {
                    empty = false;
                }
                index = next;
            }

            // an all-zero report is only sent once in a row unless forced
            if (force) {
                // Report ID 2 matches the ID that onGetReport answers from wheelMouseReport.
                bluetoothHidDevice.sendReport(
                        this.connectedDevice,
                        2,
                        bytes
                );
            } else {
                // Suppresses only repeated empty reports. After movement, the first all-zero
                // report is sent because lastReportEmpty is false, and the next all-zero one is
                // skipped.
                if (!(empty && this.lastReportEmpty)) {
                    bluetoothHidDevice.sendReport(
                            this.connectedDevice,
                            2,
                            bytes
                    );
                }
            }
            this.lastReportEmpty = empty;
        }
    }
}
