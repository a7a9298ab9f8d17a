// Stand-in for Play Core's logger (com.google.android.play.core.review.internal.zzi).
package E1;

import android.util.Log;

import java.util.Locale;

public final class d_2 {
    public final String a;

    public d_2(String tag) {
        this.a = tag;
    }

    public void a(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", b(a, format, args));
        }
    }

    public static String b(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
