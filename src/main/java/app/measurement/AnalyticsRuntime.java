// Stand-in for the GMS measurement runtime (holder of the measurement components).
package app.measurement;

public final class AnalyticsRuntime {
    public AnalyticsClient client;
    public ScreenTracker screenTracker;
    public MeasurementUtils utils;
    public Worker worker;

    public TimingTracker getTimingTracker() { return null; }

    public static void requireComponent(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void requireUtils(MeasurementUtils utils) { requireComponent(utils); }

    public static void requireWorker(Worker worker) { requireComponent(worker); }
}
