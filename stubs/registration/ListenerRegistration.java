// Stand-in for the Firebase analytics-connector listener registration.
package registration;

import app.measurement.MeasurementListener;

import measurement.MeasurementApi;

import java.util.Set;

public final class ListenerRegistration {
    public Object callback;
    public MeasurementApi sdk;
    public MeasurementListener listener;
    public Set<String> eventNames;
}
