// Stand-in for AppMeasurementSdk.OnEventListener.
package app.measurement;

import android.os.Bundle;

public interface MeasurementListener {
    void onEvent(long timestampMillis, Bundle params, String origin, String name);
}
