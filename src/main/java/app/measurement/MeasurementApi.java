// Stand-in for the GMS AppMeasurement internal API interface.
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void beginTiming(String name);

    String getSecondaryLabel();

    String getPrimaryLabel();

    long createId();

    String getCachedId();

    String getCurrentId();

    int getLimit(String name);

    void applyBundle(Bundle bundle);

    List getConditionalUserProperties(String origin, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    void clearEntry(String name, String origin, Bundle params);

    void endTiming(String name);
}
