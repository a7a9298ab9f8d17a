/*
 * Forwards measurement events to an EventSink, with classId choosing one of two behaviours for the
 * same registration object. With classId 0 the registration is a ListenerRegistration: only names
 * in its eventNames set pass, and they are sent with code 2 under the "events" key. Any other
 * classId treats the registration as a ValueHolder whose callback is the sink, and sends code 3
 * with name, timestamp and params.
 */
package app.analytics.events;

import registration.ListenerRegistration;

import eventsink.EventSink;

import app.measurement.EventNames;
import app.measurement.MeasurementListener;

import android.os.Bundle;

import androidx.activity.result.ValueHolder;

import com.google.android.gms.internal.ads.GmsHelpers;

public final class AnalyticsEventListener implements MeasurementListener {
    public final int classId;
    public final Object registration;

    public AnalyticsEventListener(int classId, Object registration) {
        this.classId = classId;
        this.registration = registration;
    }

    @Override
    public final void onEvent(long timestampMillis, Bundle params, String origin, String name) {
        Bundle data;
        switch (classId) {
            case 0:
                ListenerRegistration filterState = (ListenerRegistration) registration;
                if (filterState.eventNames.contains(name)) {
                    data = new Bundle();
                    // When the lookup over the paired key and value arrays returns null, the raw
                    // event name is sent instead, so unknown names still reach the sink.
                    String mapped = GmsHelpers.valueForKey(name, EventNames.keys, EventNames.values);
                    data.putString("events", mapped != null ? mapped : name);
                    ((EventSink) filterState.callback).send(2, data);
                }
                break;
            default:
                // Events with a null origin are dropped here, as are names in BlockedEvents.
                if (origin != null && !BlockedEvents.names.contains(name)) {
                    data = new Bundle();
                    data.putString("name", name);
                    data.putLong("timestampInMillis", timestampMillis);
                    data.putBundle("params", params);
                    ((EventSink)((ValueHolder) registration).callback).send(3, data);
                }
        }
    }
}
