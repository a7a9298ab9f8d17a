/*
 * Shows and updates a single notification describing the link to one computer. onCreate creates
 * the low-importance channel and registers a DeviceCallback of kind 2 with BluetoothHub. Each
 * start command carrying the START_NOTIF action rebuilds the notification from the intent's extras
 * and posts it under one fixed id, replacing the previous one. onDestroy unregisters that same
 * callback and cancels the notification, so a stop leaves nothing on screen.
 */
package be.mm.mousejiggler2.ui.devices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.IBinder;

import app.bluetooth.BluetoothHub;
import app.bluetooth.DeviceCallback;

/**
 * Started by the device list (DeviceCallback kind 3) for each connection-state change: shows the
 * computer's name and state in a notification. Its DeviceCallback(2) stops it on disconnect.
 */
public class NotificationService extends Service {
    /**
     * One fixed id, so every notify replaces the last notification and the single cancel in
     * onDestroy removes it.
     */
    public static final int NOTIFICATION_ID = 2;
    static final String CHANNEL_ID = "MouseJigglerConnection";

    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public DeviceCallback callback;

    @Override
    public void onCreate() {
        super.onCreate();
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Connection", NotificationManager.IMPORTANCE_LOW));
        callback = new DeviceCallback(2, this);
        BluetoothHub.INSTANCE.register(this, callback);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action posts nothing and only returns.
        if (intent != null && "be.mm.mousejiggler2.START_NOTIF".equals(intent.getAction())) {
            // A missing extra counts as disconnected; for example, a start intent without
            // EXTRA_STATE shows "Disconnected".
            int state = intent.getIntExtra("EXTRA_STATE", BluetoothProfile.STATE_DISCONNECTED);
            String text = state == BluetoothProfile.STATE_CONNECTING ? "Connecting…"
                    : state == BluetoothProfile.STATE_CONNECTED ? "Connected"
                    : state == BluetoothProfile.STATE_DISCONNECTING ? "Disconnecting…" : "Disconnected";
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentTitle(intent.getStringExtra("EXTRA_DEVICE"))
                    .setContentText(text)
                    .setOngoing(state == BluetoothProfile.STATE_CONNECTED)
                    .setLocalOnly(true)
                    .build();
            getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, notification);
        }
        // Not sticky, so the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        BluetoothHub.INSTANCE.unregister(this, callback);
        getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }
}
