/*
 * Holds pointer state for a mouse: movement, wheel, button flags, a list of tap events, an
 * executor and a pending task slot. The constructor wires a DeviceCallback back to this controller
 * and takes its connection manager from BluetoothHub.INSTANCE.
 */
package app.settings;

import app.bluetooth.BluetoothHub;
import app.bluetooth.DeviceCallback;
import app.bluetooth.HidConnectionManager;
import app.trackpad.ReviewCompleteListener;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class MouseController {

    public final DeviceCallback deviceCallback;
    public float wheel;
    public boolean rightPressed;
    public final ReviewCompleteListener callback;
    public final HidConnectionManager connectionManager;
    public float moveX;
    public float moveY;
    public boolean leftPressed;
    public ScheduledThreadPoolExecutor executor;
    public ScheduledFuture pendingTask;
    /**
     * Shared with TapRecorder, which appends TapEvent entries while synchronized on this list.
     */
    public final ArrayList events;

    public MouseController(ReviewCompleteListener callback) {
        this.callback = callback;
        this.deviceCallback = new DeviceCallback(1, this);
        this.events = new ArrayList();
        this.connectionManager = BluetoothHub.INSTANCE;
    }
}
