// Stand-in for a GMS preference-backed long (a = get, b = set).
package com.google.android.gms.internal.ads;

public final class TJ {
    public long a() { return 0L; }

    public void b(long value) {}
}
