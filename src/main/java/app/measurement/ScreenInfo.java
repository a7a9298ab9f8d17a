// Stand-in for the GMS measurement screen record.
package app.measurement;

public final class ScreenInfo {
    public long timestamp;
    public String screenName;
    public String screenClass;
}
