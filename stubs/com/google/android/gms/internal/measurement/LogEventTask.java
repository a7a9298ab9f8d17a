// Stand-in for the measurement SDK's log-event task: writes the event name to the log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class LogEventTask implements Runnable {
    public final String name;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
    }

    @Override
    public void run() {
        Log.i(MeasurementClient.TAG, "logEvent: " + name);
    }
}
