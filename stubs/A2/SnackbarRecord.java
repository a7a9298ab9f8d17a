// Stand-in for Material SnackbarManager.SnackbarRecord: a callback and its duration.
package A2;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference<SnackbarManagerCallback> callback;
    public int duration;

    public SnackbarRecord(int initialDuration, SnackbarManagerCallback snackbarCallback) {
        callback = new WeakReference<>(snackbarCallback);
        duration = initialDuration;
    }
}
