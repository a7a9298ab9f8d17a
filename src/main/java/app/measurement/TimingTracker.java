// Stand-in for the GMS measurement ad-unit exposure timer.
package app.measurement;

public final class TimingTracker {
    public void begin(String name, long elapsed) {}

    public void end(String name, long elapsed) {}
}
