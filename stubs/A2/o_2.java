// Stand-in for Material SnackbarManager: one snackbar shows at a time (c), the next waits (d); each hides after its duration.
package A2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class o_2 {
    static final o_2 INSTANCE = new o_2();
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public n_2 c;
    public n_2 d;

    public static o_2 b() {
        return INSTANCE;
    }

    public boolean c(h_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** Schedules the timeout; -2 stays until dismissed, -1 and 0 are the short and long durations. */
    public void f(n_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.postAtTime(() -> {
            synchronized (a) {
                if (c == record) {
                    a(record, 2);
                }
            }
        }, record, SystemClock.uptimeMillis() + millis);
    }

    public boolean a(n_2 record, int event) {
        h_2 callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void g() {
        if (d != null) {
            c = d;
            d = null;
            h_2 callback = c.a.get();
            if (callback != null) {
                callback.show();
                f(c);
            } else {
                c = null;
            }
        }
    }

    public void onDismissed(h_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                g();
            }
        }
    }

    public void dismiss(h_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d != null && d.a.get() == callback) {
                d = null;
            }
        }
    }
}
