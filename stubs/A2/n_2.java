// Stand-in for Material SnackbarManager.SnackbarRecord: a callback (a) and its duration (b).
package A2;

import java.lang.ref.WeakReference;

public final class n_2 {
    public final WeakReference<h_2> a;
    public int b;

    public n_2(int duration, h_2 callback) {
        a = new WeakReference<>(callback);
        b = duration;
    }
}
