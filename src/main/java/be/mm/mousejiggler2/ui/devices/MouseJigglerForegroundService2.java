/*
 * Foreground service that keeps a MouseJiggler running: onCreate takes a partial wake lock,
 * creates the low-importance notification channel, promotes the service to the foreground with an
 * ongoing notification and starts the jiggler. onDestroy removes the jiggler's pending handler
 * tasks, clears its running flag and releases the lock. The service is started-only, since onBind
 * returns null.
 */
package be.mm.mousejiggler2.ui.devices;

import A.ForegroundStarter;

import app.bluetooth2.MouseJiggler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.main.MainActivity;

public class MouseJigglerForegroundService2 extends Service {
    public MouseJiggler jiggler;
    public PowerManager.WakeLock wakeLock;

    public final Notification createNotification() {
        // Tapping the notification brings MainActivity forward as a launcher entry; FLAG_IMMUTABLE
        // is set because Android 12 and later require a mutability flag on PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setAction(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER),
                PendingIntent.FLAG_IMMUTABLE
        );

        // The channel id must match the channel created in onCreate, or the notification cannot be
        // posted on Android 8 and later.
        return new Notification.Builder(this, "MouseJigglerNotif")
                .setLocalOnly(true)
                .setOngoing(true)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getString(R.string.KeepJigglerRunning))
                .setContentText("Mouse Jiggler Running ...")
                .setContentIntent(pendingIntent)
                .build();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MouseJiggler:::MouseJigglerForegroundService2");
        // Acquired without a timeout, so the CPU stays awake until onDestroy releases the lock.
        wakeLock.acquire();

        NotificationManager notificationManager;
        NotificationChannel channel = new NotificationChannel(
                "MouseJigglerNotif",
                "All notifications",
                NotificationManager.IMPORTANCE_LOW
        );
        notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }

        // On Android 10 and later the start goes through ForegroundStarter with no notification id
        // passed here; older versions use id 1 directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundStarter.startForeground(
                    this,
                    createNotification()
            );
        } else {
            startForeground(1, createNotification());
        }

        jiggler = new MouseJiggler(this);
        jiggler.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MouseJiggler jiggler = this.jiggler;
        // Cancels pending move and keep-alive posts on the jiggler's handler before its running
        // flag is cleared.
        if (jiggler.moveTask != null) {
            jiggler.handler.removeCallbacks(jiggler.moveTask);
        }
        if (jiggler.keepAliveTask != null) {
            jiggler.handler.removeCallbacks(jiggler.keepAliveTask);
        }
        jiggler.running = false;
        // The isHeld check matters because releasing a wake lock that is not held throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and restarts the jiggler.
        return START_STICKY;
    }
}
