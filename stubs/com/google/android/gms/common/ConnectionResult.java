// Stand-in for GMS ConnectionResult (type only).
package com.google.android.gms.common;

public final class ConnectionResult {
}
