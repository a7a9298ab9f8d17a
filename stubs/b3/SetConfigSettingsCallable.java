// Stand-in for Firebase Remote Config's set-config-settings call: stores the settings in the metadata preferences.
package b3;

import androidx.emoji2.text.ConfigSettingsBuilder;

import app.config.RemoteConfigManager;

import java.util.concurrent.Callable;

public final class SetConfigSettingsCallable implements Callable {
    public final RemoteConfigManager remoteConfig;
    public final int kind;
    public final ConfigSettingsBuilder settings;

    public SetConfigSettingsCallable(RemoteConfigManager remoteConfig, int kind, ConfigSettingsBuilder settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.fetchHandler.frcMetadata.frcMetadata.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval)
                .apply();
        return null;
    }
}
