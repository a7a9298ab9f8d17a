// Stand-in for the GMS measurement client component (event logging, consent, trigger URIs).
package app.measurement;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsClient extends EventTarget {
    public Object host;
    public final AtomicReference cachedId = new AtomicReference();
    public DelayedTask delayedTask;
    public boolean triggerPending;
    public int triggerBackoff;

    public Worker getScheduler() { return null; }

    public Settings getSettings() { return null; }

    public Preferences getPreferences() { return null; }

    public void setConditionalUserProperty(Bundle bundle, long now) {}

    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long now) {}

    public void logEventInternal(String origin, String name, long now, Bundle params, boolean a, boolean b, boolean c, String extra) {}

    public void clearConditionalUserProperty(String name, String origin, Bundle params) {}

    public void addPendingEvent(EventRecord record) {}

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {}

    public void registerNextTrigger() {}

    public static void dispatchEvent(AnalyticsClient client, EventRecord record, long now, boolean a, boolean b) {}

    public static void finishEvent(AnalyticsClient client, EventRecord record, EventRecord previous) {}
}
