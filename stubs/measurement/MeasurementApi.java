// Stand-in for AppMeasurementSdk (its client and event listeners).
package measurement;

import app.measurement.MeasurementListener;

public final class MeasurementApi {
    public Object client;

    /**
     * Discards the listener, so it never hears events.
     */
    public void addListener(MeasurementListener listener) {}
}
