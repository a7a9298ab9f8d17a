// Stand-in for a GMS measurement service component.
package app.measurement;

public final class TriggerRegistrar {
    public TriggerRegistrar(AppMeasurementApp app) {}

    public void initialize() {}
}
