// Stand-in for the measurement SDK's set-user-property task: writes the property to the log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class k0_2 implements Runnable {
    public final String name;
    public final Object value;

    public k0_2(i0_2 client, String origin, String name, Object value, boolean fromApp) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        Log.i(i0_2.TAG, "setUserProperty: " + name + "=" + value);
    }
}
