// Stand-in for Firebase Remote Config ConfigGetParameterHandler: c = activated cache, d = defaults cache.
package z3;

import android.util.Log;

public final class i_2 {
    public final d_2 c;
    public final d_2 d;

    public i_2(d_2 c, d_2 d) {
        this.c = c;
        this.d = d;
    }

    /** The string value of the key in the cache, or null. */
    public static String b(d_2 cache, String key) {
        e_2 container = cache.c();
        return container == null ? null : container.b.optString(key, null);
    }

    /** Tells the personalization listeners that a value was read (none here). */
    public void a(Object container, String key) {
    }

    public static void c(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
