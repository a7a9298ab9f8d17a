// Stand-in for a GMS measurement service component.
package app.measurement;

public final class ConnectionManager {
    public ConnectionManager(AppMeasurementApp app) {}
}
