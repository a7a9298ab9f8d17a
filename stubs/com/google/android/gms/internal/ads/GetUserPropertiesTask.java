// Stand-in for the GMS measurement "get user properties" task.
package com.google.android.gms.internal.ads;

import app.measurement.AnalyticsClient;

import java.util.concurrent.atomic.AtomicReference;

public final class GetUserPropertiesTask implements Runnable {
    public GetUserPropertiesTask(AnalyticsClient client, AtomicReference result, String origin, String prefix, boolean includeInternal) {}

    @Override
    public void run() {}
}
