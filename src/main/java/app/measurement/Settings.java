// Stand-in for the GMS measurement settings (flag lookup).
package app.measurement;

public final class Settings {
    public boolean isEnabled(String appId, Flags flag) { return false; }
}
