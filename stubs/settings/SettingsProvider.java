// Stand-in for the Crashlytics settings provider.
package settings;

public final class SettingsProvider {}
