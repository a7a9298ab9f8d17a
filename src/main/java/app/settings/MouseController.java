package app.settings;

import app.bluetooth.BluetoothHub;
import app.bluetooth.DeviceCallback;
import app.bluetooth.HidConnectionManager;
import app.trackpad.ReviewCompleteListener;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Holds drag and press state. TapRecorder appends to events while holding its lock, so other
 * access to events should lock it too.
 */
public final class MouseController {

    public final DeviceCallback tickTask;
    public float distance;
    public boolean active;
    public final ReviewCompleteListener callback;
    public final HidConnectionManager timeSource;
    public float startX;
    public float startY;
    public boolean pressed;
    public ScheduledThreadPoolExecutor executor;
    public ScheduledFuture pendingTask;
    public final ArrayList events;

    public MouseController(ReviewCompleteListener callback) {
        this.callback = callback;
        this.tickTask = new DeviceCallback(1, this);
        this.events = new ArrayList();
        this.timeSource = BluetoothHub.INSTANCE;
    }
}
