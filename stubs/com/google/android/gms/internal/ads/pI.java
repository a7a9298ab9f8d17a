// Stand-in for GMS static helpers merged into one class: Tasks, the UMP privacy form and small Guava-like utilities.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import d2.p_2;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class pI {
    /** UMP showPrivacyOptionsForm: logs that the form is shown; it closes without error, or with an internet error (code 2) offline. */
    public static void R(Activity activity, J2.a_2 listener) {
        Log.i("UserMessagingPlatform", "showPrivacyOptionsForm");
        J2.f_2 error = p1.j_2.hasNetwork(activity) ? null : new J2.f_2(2, "No internet connection.");
        new Handler(Looper.getMainLooper()).post(() -> listener.a(error));
    }

    /** Tasks.call */
    public static p_2 f(Callable callable, Executor executor) {
        p_2 task = new p_2();
        executor.execute(() -> {
            try {
                task.m(callable.call(), null);
            } catch (Exception e) {
                task.m(null, e);
            }
        });
        return task;
    }

    /** Tasks.forResult */
    public static p_2 q(Object result) {
        p_2 task = new p_2();
        task.m(result, null);
        return task;
    }

    /** Tasks.forException */
    public static p_2 p(Exception exception) {
        p_2 task = new p_2();
        task.m(null, exception);
        return task;
    }

    /** The value paired with the key, or null. */
    public static String Y(String key, String[] keys, String[] values) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) return values[i];
        }
        return null;
    }

    /** Futures.getUninterruptibly */
    public static Object u(Future future) throws ExecutionException {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** checkNotNull */
    public static Object e0(Object reference) {
        return Objects.requireNonNull(reference);
    }

    /** Objects.equal */
    public static boolean o(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
