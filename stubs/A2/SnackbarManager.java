// Stand-in for Material SnackbarManager: one snackbar shows at a time (currentSnackbar), the next waits (nextSnackbar); each hides after its duration.
package A2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class SnackbarManager {
    static final SnackbarManager INSTANCE = new SnackbarManager();
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    public boolean isCurrentSnackbarLocked(SnackbarManagerCallback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
    }

    /** Schedules the timeout; -2 stays until dismissed, -1 and 0 are the short and long durations. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.postAtTime(() -> {
            synchronized (lock) {
                if (currentSnackbar == record) {
                    cancelSnackbarLocked(record, 2);
                }
            }
        }, record, SystemClock.uptimeMillis() + millis);
    }

    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        SnackbarManagerCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNextSnackbarLocked() {
        if (nextSnackbar != null) {
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            SnackbarManagerCallback callback = currentSnackbar.callback.get();
            if (callback != null) {
                callback.show();
                // The timeout is scheduled as soon as show() is called, while Material's manager
                // waits for onShown before scheduling it.
                scheduleTimeoutLocked(currentSnackbar);
            } else {
                currentSnackbar = null;
            }
        }
    }

    public void onDismissed(SnackbarManagerCallback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    public void dismiss(SnackbarManagerCallback callback, int event) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                cancelSnackbarLocked(currentSnackbar, event);
            } else if (nextSnackbar != null && nextSnackbar.callback.get() == callback) {
                // A queued snackbar is dropped without its callback's dismiss being called.
                // Material instead cancels it through cancelSnackbarLocked, so its callback does
                // get the event.
                nextSnackbar = null;
            }
        }
    }
}
