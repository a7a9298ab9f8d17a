// Stand-in for Firebase Remote Config's activate continuation: makes the fetched config (if any) active.
package y3;

import app.config.RemoteConfigManager;

import com.google.android.gms.internal.ads.GmsHelpers;

public final class ActivateContinuation implements d2.Continuation {
    public final RemoteConfigManager remoteConfig;

    public ActivateContinuation(RemoteConfigManager remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public d2.Task then(d2.Task task) {
        z3.ConfigContainer fetched = remoteConfig.fetchedConfigsCache.getBlocking();
        // Returns true even when it is already active; Firebase requires a newer fetch.
        if (fetched == null) return GmsHelpers.forResult(Boolean.FALSE);
        remoteConfig.activatedConfigsCache.put(fetched);
        return GmsHelpers.forResult(Boolean.TRUE);
    }
}
