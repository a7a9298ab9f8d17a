// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): answers the in-app defaults; there is no server.
package app.config;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.Executor;

public final class RemoteConfigManager {
    private static RemoteConfigManager instance;
    public final Executor b = V2.i_2.INSTANCE;
    /** Fetched, activated and default config caches. */
    public final z3.d_2 c = new z3.d_2(), d = new z3.d_2(), e = new z3.d_2();
    public final z3.h_2 f = new z3.h_2(c, new z3.k_2(ActivityThread.currentApplication()
            .getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    public final z3.i_2 g = new z3.i_2(d, e);

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) instance = new RemoteConfigManager();
        return instance;
    }

    /** The activated value, else the in-app default; false for an unknown key. */
    public boolean getBoolean(String key) {
        String value = z3.i_2.b(g.c, key);
        return Boolean.parseBoolean(value != null ? value : z3.i_2.b(g.d, key));
    }
}
