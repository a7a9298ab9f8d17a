/*
 * Reacts to shared preference changes in one of three ways, chosen by the kind fixed at
 * construction. One restarts a foreground service if it is running. One drops a loader's cached
 * map and runs its invalidator. The last schedules a client's delayed task when one particular key
 * changes. Only the last branch looks at the changed key.
 */
package app.prefs;

import app.parsing.PatternParser;

import app.measurement.AnalyticsClient;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import be.mm.mousejiggler2.ui.devices.MouseJigglerForegroundService2;
import be.mm.mousejiggler2.ui.preference.MouseJigglerPreferenceActivity;

import app.util.Checks;

import com.google.android.gms.internal.measurement.SharedPreferencesLoader;

import java.util.Iterator;
import java.util.List;

/**
 * The kind decides how target is cast: 0 means the preferences activity, 1 means SharedPreferencesLoader, and any
 * other value means AnalyticsClient. A mismatched pair fails with ClassCastException.
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read on every change to pick the branch, and never changed after construction.
     */
    public final int kind;
    /**
     * Cast on each change to the type the kind requires.
     */
    public final Object target;
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        switch (kind) {
            case 0:
                MouseJigglerPreferenceActivity activity = (MouseJigglerPreferenceActivity) target;
                // Restarts the foreground service when it is running
                synchronized (activity) {
                    boolean running = false;
                    ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    // Integer.MAX_VALUE removes the cap, so the service is found however many
                    // services are running.
                    List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
                    for (ActivityManager.RunningServiceInfo service : runningServices) {
                        // A service counts as running when its component class name equals the
                        // foreground service class's name.
                        if (MouseJigglerForegroundService2.class.getName().equals(service.service.getClassName())) {
                            running = true;
                            break;
                        }
                    }
                    if (running) {
                        Intent intent = new Intent(activity, MouseJigglerForegroundService2.class);
                        // Stopping before starting makes the service start fresh, so it can pick
                        // up the changed preferences.
                        activity.stopService(intent);
                        activity.startService(intent);
                    }
                }
                break;
            case 1:
                SharedPreferencesLoader source = (SharedPreferencesLoader) target;
                // Clearing the map under cacheLock means readers holding the same lock cannot see
                // a half-invalidated cache.
                synchronized (source.cacheLock) {
                    // The reference is cleared and processCacheInvalidator is run while the lock on
                    // cacheLock is held.
                    source.cachedMap = null;
                    source.processCacheInvalidator.run();
                }
                synchronized (source) {
                    Iterator iterator = source.listeners.iterator();
                    if (iterator.hasNext()) {
                        PatternParser.checkElement(iterator.next());
                        throw null;
                    } else {
                        return;
                    }
                }
            default:
                AnalyticsClient client = (AnalyticsClient) target;
                // Changes to any other key are ignored in this branch.
                if ("IABTCF_TCString".equals(key)) {
                    client.getLogger().debugLog.logMessage("IABTCF_TCString change picked up in listener.");
                    // Throws if the client has no delayed task, instead of failing later on
                    // schedule.
                    Checks.checkNotNull(client.delayedTask);
                    // Repeated changes each schedule the task again with the same delay of 500.
                    client.delayedTask.schedule(500L);
                }
                break;
        }

    }

    public PrefsChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


}
