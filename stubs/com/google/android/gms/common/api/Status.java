// Stand-in for GMS Status: a status code and a message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class Status {
    public final int statusCode;
    public final String statusMessage;

    /**
     * Unlike GMS Status, drops resolution and connectionResult.
     */
    public Status(int code, String message, PendingIntent resolution, ConnectionResult connectionResult) {
        this.statusCode = code;
        this.statusMessage = message;
    }
}
