// Stand-in for an ads SDK internal type (M = its holder, g = get).
package com.google.android.gms.internal.ads;

public final class kg {
    public kg M;

    public Object g() { return null; }
}
