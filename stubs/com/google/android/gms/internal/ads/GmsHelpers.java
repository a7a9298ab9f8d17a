// Stand-in for GMS static helpers merged into one class: Tasks, the UMP privacy form and small Guava-like utilities.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import d2.TaskImpl;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class GmsHelpers {
    /** UMP showPrivacyOptionsForm: logs that the form is shown; it closes without error, or with an internet error (code 2) offline. */
    public static void showPrivacyOptionsForm(Activity activity, J2.OnConsentFormDismissedListener listener) {
        Log.i("UserMessagingPlatform", "showPrivacyOptionsForm");
        J2.FormError error = p1.BaseAdView.hasNetwork(activity) ? null : new J2.FormError(2, "No internet connection.");
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }

    /** Tasks.call */
    public static TaskImpl call(Callable callable, Executor executor) {
        TaskImpl task = new TaskImpl();
        // A null callable fails the task here instead of throwing at once as Tasks.call does.
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    /** Tasks.forResult */
    public static TaskImpl forResult(Object result) {
        TaskImpl task = new TaskImpl();
        task.complete(result, null);
        return task;
    }

    /** Tasks.forException */
    public static TaskImpl forException(Exception exception) {
        TaskImpl task = new TaskImpl();
        task.complete(null, exception);
        return task;
    }

    /** The value paired with the key, or null. */
    public static String valueForKey(String key, String[] keys, String[] values) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) return values[i];
        }
        return null;
    }

    /** Futures.getUninterruptibly */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // Gives up on interrupt with IllegalStateException, whereas Guava keeps waiting and
            // re-sets the interrupt flag once done.
            throw new IllegalStateException(e);
        }
    }

    public static Object checkNotNull(Object reference) {
        return Objects.requireNonNull(reference);
    }

    /** Objects.equal */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
