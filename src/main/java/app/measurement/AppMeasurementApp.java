// Stand-in for the GMS measurement service engine.
package app.measurement;

import java.util.ArrayList;

public final class AppMeasurementApp extends EventTarget {
    public ArrayList<Runnable> pendingRunnables;
    public ServiceFactory serviceFactory;
    public EventDatabase eventDatabase;
    public AppContext appContext;
    public MetricsWorker metricsWorker;
    public RemoteConfigUpdater remoteConfigUpdater;
    public TriggerRegistrar triggerRegistrar;
    public AppLifecycleObserver lifecycleObserver;
    public ConnectionManager connectionManager;
    public int uploadComponentCount;
    public int initializedUploadComponentCount;
    public boolean initialized;

    public void ensureInitialized() {}

    public Worker getTaskQueue() { return null; }

    public void processPendingRunnables() {}

    public PackageSettings getPackageSettings() { return null; }

    public static void checkInitialized(Object component) {}

    public void startUploading() {}
}
