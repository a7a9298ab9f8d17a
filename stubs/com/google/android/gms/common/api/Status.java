// Stand-in for GMS Status: q = status code, r = message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class Status {
    public final int q;
    public final String r;

    public Status(int code, String message, PendingIntent resolution, ConnectionResult connectionResult) {
        this.q = code;
        this.r = message;
    }
}
