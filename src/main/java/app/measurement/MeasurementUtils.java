// Stand-in for the GMS measurement utilities (event ids, property conversion).
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementUtils {
    public long nextId() { return 0L; }

    public static List convertConditionalUserProperties(List parcels) { return new ArrayList(); }
}
