// Stand-in for the ads SDK overlay settings.
package common;

public final class OverlaySettings {
    public OverlaySettings(boolean a, boolean b, boolean c, float volume, boolean d, boolean e, boolean f) {}
}
