// Stand-in for a GMS measurement service component.
package app.measurement;

public final class ServiceFactory {
    public ServiceFactory(AppMeasurementApp app) {}
}
