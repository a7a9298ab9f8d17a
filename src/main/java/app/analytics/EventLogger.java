/*
 * Screens analytics events by origin and parameters, then queues allowed ones on the measurement
 * client. registerListener keeps at most one registration per non-empty origin in callbacks and
 * builds a listener object only for the "fiam" and "clx" origins. For each of those it returns a
 * CallbackHandle bound to this logger.
 */
package app.analytics;

import registration.ListenerRegistration;

import measurement.MeasurementApi;

import android.os.Bundle;

import androidx.activity.result.ValueHolder;

import app.util.Checks;

import common.CallbackHandle;

import app.analytics.events.AnalyticsEvents;
import app.analytics.events.AnalyticsEventListener;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.LogEventTask;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class EventLogger implements EventApi {
    public static volatile EventLogger INSTANCE = null;

    public final MeasurementApi delegate;
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();

    public EventLogger(MeasurementApi measurementApi) {
        Checks.checkNotNull(measurementApi);
        this.delegate = measurementApi;
    }

    public final void logEvent(String source, String event, Bundle bundle) {
        // Events from reserved origins are dropped without any error.
        if (!AnalyticsEvents.RESERVED_ORIGINS.contains(source)) {
            if (!AnalyticsEvents.isValidParameter(bundle, event)) {
                return;
            }
            if (AnalyticsEvents.isAllowedEvent(source, event, bundle)) {
                // The bundle is changed in place: a "clx" "_ae" event gets "_r" = 1 before it is
                // queued.
                if ("clx".equals(source) && "_ae".equals(event)) {
                    bundle.putLong("_r", 1L);
                }
                MeasurementClient client = (MeasurementClient) this.delegate.client;
                client.getClass();
                client.execute(new LogEventTask(client, source, event, bundle, true));
            }
        }
    }

    public final CallbackHandle registerListener(CallbackHandle callback, String source) {
        Object listener;
        if (!AnalyticsEvents.RESERVED_ORIGINS.contains(source)) {
            boolean isEmpty = source.isEmpty();
            ConcurrentHashMap registrations = this.callbacks;
            // A live registration blocks a second one for the same origin. An empty origin skips
            // this check, but it then matches neither branch below and returns null.
            if (!isEmpty && registrations.containsKey(source) && registrations.get(source) != null) {
                return null;
            }
            if ("fiam".equals(source)) {
                // The registration is fully wired before it is stored: callback, delegate, and a
                // listener added to the delegate. eventNames starts empty.
                ListenerRegistration registration = new ListenerRegistration();
                registration.callback = callback;
                registration.sdk = this.delegate;
                AnalyticsEventListener eventListener = new AnalyticsEventListener(0, registration);
                registration.listener = eventListener;
                this.delegate.addListener(eventListener);
                registration.eventNames = new HashSet();
                listener = registration;
            } else if ("clx".equals(source)) {
                listener = new ValueHolder(this.delegate, callback);
            } else {
                // Any other origin gets no listener, so nothing is stored and null is returned.
                listener = null;
            }
            if (listener != null) {
                registrations.put(source, listener);
                return new CallbackHandle(this, 25, source);
            }
        }
        return null;
    }
}
