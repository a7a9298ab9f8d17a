// Stand-in for a GMS measurement service component.
package app.measurement;

public final class AppLifecycleObserver {
    public AppLifecycleObserver(AppMeasurementApp app) {}

    public void initialize() {}
}
