// Stand-in for a GMS measurement service component.
package app.measurement;

public final class RemoteConfigUpdater {
    public RemoteConfigUpdater(AppMeasurementApp app) {}

    public void initialize() {}
}
