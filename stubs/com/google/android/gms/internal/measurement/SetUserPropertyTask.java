// Stand-in for the measurement SDK's set-user-property task: writes the property to the log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class SetUserPropertyTask implements Runnable {
    public final String name;
    public final Object value;

    public SetUserPropertyTask(MeasurementClient client, String origin, String name, Object value, boolean fromApp) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        Log.i(MeasurementClient.TAG, "setUserProperty: " + name + "=" + value);
    }
}
