// Stand-in for Firebase Remote Config's set-config-settings call: stores the settings in the metadata preferences.
package b3;

import androidx.emoji2.text.t_2;

import app.config.RemoteConfigManager;

import java.util.concurrent.Callable;

public final class n_2 implements Callable {
    public final RemoteConfigManager remoteConfig;
    public final int kind;
    public final t_2 settings;

    public n_2(RemoteConfigManager remoteConfig, int kind, t_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.f.g.a.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .apply();
        return null;
    }
}
