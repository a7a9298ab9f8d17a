// Stand-in for a GMS preference-backed long.
package com.google.android.gms.internal.ads;

public final class LongPreference {
    public long get() { return 0L; }

    public void set(long value) {}
}
