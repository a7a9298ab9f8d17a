// Stand-in for FirebaseRemoteConfigSettings.Builder (seconds).
package androidx.emoji2.text;

public final class ConfigSettingsBuilder {
    public long fetchTimeoutInSeconds;
    public long minimumFetchInterval;
}
