// Stand-in for a GMS measurement service component (holds the last-upload time).
package app.measurement;

import com.google.android.gms.internal.ads.LongPreference;

public final class MetricsWorker {
    public LongPreference lastUploadTimer;

    public MetricsWorker(AppMeasurementApp app) {}

    public void initialize() {}
}
