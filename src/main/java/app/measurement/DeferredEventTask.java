/*
 * Defers a call to AnalyticsClient.logEventInternal: the constructor captures the event's origin,
 * name, timestamp, params and three flags, and run passes them through with extra last, on
 * whatever thread the task is later given to.
 */
package app.measurement;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
    public final String origin;
    public final String name;
    public final Bundle params;
    public final String extra;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long timestamp;
    public final boolean thirdFlag;
    public final AnalyticsClient client;

    public DeferredEventTask(AnalyticsClient client, String origin, String name, long timestamp, Bundle params, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        // No constructor parameter sets extra, so every instance passes null as the final argument
        // of logEventInternal.
        this.extra = null;
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.logEventInternal(this.origin, this.name, this.timestamp, this.params, this.firstFlag, this.secondFlag, this.thirdFlag, this.extra);
    }
}
