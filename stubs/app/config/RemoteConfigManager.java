// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): answers the in-app defaults; there is no server.
package app.config;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.Executor;

public final class RemoteConfigManager {
    private static RemoteConfigManager instance;
    public final Executor executor = V2.DirectExecutor.INSTANCE;
    public final z3.ConfigCacheClient fetchedConfigsCache = new z3.ConfigCacheClient(), activatedConfigsCache = new z3.ConfigCacheClient(), defaultConfigsCache = new z3.ConfigCacheClient();
    public final z3.ConfigFetchHandler fetchHandler = new z3.ConfigFetchHandler(fetchedConfigsCache, new z3.ConfigMetadataClient(ActivityThread.currentApplication()
            .getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    public final z3.ConfigGetParameterHandler getHandler = new z3.ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) instance = new RemoteConfigManager();
        return instance;
    }

    /** The activated value, else the in-app default; false for an unknown key. */
    public boolean getBoolean(String key) {
        String value = z3.ConfigGetParameterHandler.getStringFromCache(getHandler.activatedConfigsCache, key);
        // Only "true", in any letter case, reads as true here; Firebase also accepts 1, t, yes, y
        // and on.
        return Boolean.parseBoolean(value != null ? value : z3.ConfigGetParameterHandler.getStringFromCache(getHandler.defaultConfigsCache, key));
    }
}
