// Stand-in for the GMS AppMeasurement internal API interface.
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void beginAdUnitExposure(String adUnitId);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    long generateEventId();

    String getCachedId();

    String getCurrentId();

    int getMaxUserProperties(String origin);

    void setConditionalUserProperty(Bundle bundle);

    List getConditionalUserProperties(String origin, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    void endAdUnitExposure(String adUnitId);
}
