// Stand-in for an ads SDK internal type.
package com.google.android.gms.internal.ads;

public final class i9 {
    public boolean b;
    public float c;

    public boolean a(boolean fallback) { return fallback; }
}
