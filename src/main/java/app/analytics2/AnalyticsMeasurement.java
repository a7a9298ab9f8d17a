/*
 * Adapts the measurement API to an AnalyticsRuntime and the AnalyticsClient it holds. Ad unit
 * exposure timing goes to the runtime's timing tracker, and screen class and name come from the
 * screen tracker of the client's host. Both property queries hand a task to the host's worker and
 * wait for its result. They return empty results when called from the worker thread or the main
 * thread. Events and conditional property writes go straight to the client, stamped with
 * wall-clock time.
 */
package app.analytics2;

import app.loader.ThreadCheck;

import app.measurement.AnalyticsClient;
import app.measurement.AnalyticsRuntime;
import app.measurement.ConditionalPropertiesTask;
import app.measurement.ScreenInfo;
import app.measurement.ScreenTracker;
import app.measurement.MeasurementUtils;
import app.measurement.TimingTracker;
import app.measurement.UserAttributeParcel;
import app.measurement.Worker;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.ArrayMap;

import app.util.Checks;

import com.google.android.gms.internal.ads.GetUserPropertiesTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsMeasurement extends MeasurementProxy {

    /**
     * The runtime supplies the timing tracker and the id utilities, and
     * clearConditionalUserProperty reads its client on each call.
     */
    public final AnalyticsRuntime measurement;
    /**
     * Captured once at construction. Its host is cast to AnalyticsRuntime to reach the screen
     * tracker and the worker.
     */
    public final AnalyticsClient client;

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        TimingTracker tracker = this.measurement.getTimingTracker();
        // elapsedRealtime is monotonic, so a wall clock change cannot skew the measured duration.
        // endAdUnitExposure uses the same clock.
        tracker.begin(adUnitId, SystemClock.elapsedRealtime());
    }

    @Override
    public final String getCurrentScreenClass() {
        // The cast throws ClassCastException if the client's host is not an AnalyticsRuntime. The
        // tracker is taken from that host, not from the measurement field.
        AnalyticsRuntime runtime = (AnalyticsRuntime) this.client.host;

        ScreenTracker tracker = runtime.screenTracker;
        // The tracker is checked with requireComponent before its current field is read.
        AnalyticsRuntime.requireComponent(tracker);
        ScreenInfo pair = tracker.current;
        // This returns null when no current screen has been recorded.
        return pair != null ? pair.screenClass : null;
    }

    @Override
    public final String getCurrentScreenName() {
        AnalyticsRuntime runtime = (AnalyticsRuntime) this.client.host;

        ScreenTracker tracker = runtime.screenTracker;
        AnalyticsRuntime.requireComponent(tracker);
        ScreenInfo pair = tracker.current;
        return pair != null ? pair.screenName : null;
    }

    @Override
    public final long generateEventId() {
        // Ids come from the runtime's shared utilities, and requireUtils checks them before nextId
        // is called.
        MeasurementUtils utils = this.measurement.utils;
        AnalyticsRuntime.requireUtils(utils);
        return utils.nextId();
    }

    @Override
    public final String getCachedId() {
        // getCurrentId reads this same cachedId, so the two methods always return the same value.
        return (String) this.client.cachedId.get();
    }

    @Override
    public final String getCurrentId() {
        return (String) this.client.cachedId.get();
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        Checks.checkNotEmpty(origin);

        // The limit is fixed at 25 for any origin. A null or empty origin fails in checkNotEmpty
        // first.
        return 25;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        // The timestamp is wall-clock time, unlike the ad exposure methods, which use
        // elapsedRealtime.
        this.client.setConditionalUserProperty(bundle, System.currentTimeMillis());
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        AnalyticsClient client = this.client;

        // Worker-thread calls are refused first, because the path below blocks while waiting for
        // that same worker to run a task.
        if (client.getScheduler().isCurrentThread()) {
            client.getLogger().errorLog.logMessage("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);

        } else {
            // Main-thread calls are also refused, so only threads that are neither main nor worker
            // reach the blocking wait.
            if (!ThreadCheck.isMainThread()) {
                AtomicReference atomicReference = new AtomicReference();

                AnalyticsRuntime runtime = (AnalyticsRuntime) client.host;

                Worker worker = runtime.worker;
                AnalyticsRuntime.requireWorker(worker);

                // Blocks until the worker fills the reference or the timeout passes
                worker.runAndWait(atomicReference, 5000L, "get conditional user properties", new ConditionalPropertiesTask(client, atomicReference, origin, prefix));

                // The task is expected to fill the reference, so a null here is treated as a
                // timeout.
                List list = (List) atomicReference.get();

                if (list == null) {
                    client.getLogger().errorLog.logWithArg(null, "Timed out waiting for get conditional user properties");
                    return new ArrayList();
                }

                // The raw list from the worker is converted by MeasurementUtils before it reaches
                // the caller.
                return MeasurementUtils.convertConditionalUserProperties(list);
            } else {
                client.getLogger().errorLog.logMessage("Cannot get conditional user properties from main thread");
                return new ArrayList(0);
            }
        }
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        AnalyticsClient client = this.client;
        // The thread rules match getConditionalUserProperties: worker thread refused, main thread
        // refused, any other thread waits on the worker.
        boolean onWorker = client.getScheduler().isCurrentThread();
        if (onWorker) {
            client.getLogger().errorLog.logMessage("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        } else if (!ThreadCheck.isMainThread()) {

            AtomicReference atomicReference = new AtomicReference();

            AnalyticsRuntime runtime = (AnalyticsRuntime) client.host;

            Worker worker = runtime.worker;
            AnalyticsRuntime.requireWorker(worker);

            worker.runAndWait(atomicReference, 5000L, "get user properties", new GetUserPropertiesTask(client, atomicReference, origin, prefix, includeInternal));

            List list = (List) atomicReference.get();

            if (list == null) {
                client.getLogger().errorLog.logWithArg(Boolean.valueOf(includeInternal), "Timed out waiting for handle get user properties, includeInternal");
                return Collections.emptyMap();
            }

            // Sized to the list count, so the map only gets smaller than that when values are
            // dropped or names repeat.
            ArrayMap properties = new ArrayMap(list.size());

            // Properties without a value are left out
            Iterator it = list.iterator();
            while (it.hasNext()) {
                UserAttributeParcel next = (UserAttributeParcel) it.next();
                Object value = next.getValue();
                if (value != null) {
                    // With a repeated name the later value replaces the earlier one. For example,
                    // entries a=1 then a=2 give {a=2}.
                    properties.put(next.name, value);
                }
            }
            return properties;

        } else {
            client.getLogger().errorLog.logMessage("Cannot get user properties from main thread");
            return Collections.emptyMap();
        }
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        // Both flags are always passed as true, and the event carries the current wall-clock time.
        this.client.logEvent(origin, name, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void clearConditionalUserProperty(String name, String origin, Bundle bundle) {
        // This reads runtime.client on each call instead of the client field captured in the
        // constructor.
        AnalyticsClient client = this.measurement.client;
        AnalyticsRuntime.requireComponent(client);
        client.clearConditionalUserProperty(name, origin, bundle);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        TimingTracker tracker = this.measurement.getTimingTracker();

        // Pairs with beginAdUnitExposure through the same adUnitId and clock, so the elapsed time
        // is the end reading minus the begin reading.
        tracker.end(adUnitId, SystemClock.elapsedRealtime());
    }

    public AnalyticsMeasurement(AnalyticsRuntime runtime) {
        super();

        // A null runtime is rejected here, before its client field is read.
        Checks.checkNotNull(runtime);
        this.measurement = runtime;

        AnalyticsClient client = runtime.client;
        // Construction fails when the runtime or its client is missing, so client is never null
        // afterwards.
        AnalyticsRuntime.requireComponent(client);

        this.client = client;
    }
}
