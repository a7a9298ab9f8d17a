// Stand-in for the GMS measurement service connection component.
package app.measurement;

public final class ServiceConnector extends EventTarget {
    public MeasurementService service;

    public void markScreenSent() {}

    public void disconnect() {}
}
