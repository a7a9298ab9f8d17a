// Stand-in for the GMS dynamite module version info.
package config;

public final class ModuleConfig {
    public boolean usable, pending, unavailable;
    public int remoteVersion, localVersion;
}
