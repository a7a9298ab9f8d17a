// Stand-in for the measurement SDK's log-event task: writes the event name to the log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class s0_2 implements Runnable {
    public final String name;

    public s0_2(i0_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
    }

    @Override
    public void run() {
        Log.i(i0_2.TAG, "logEvent: " + name);
    }
}
