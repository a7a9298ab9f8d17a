// Stand-in for an ads SDK internal type.
package com.google.android.gms.internal.ads;

public final class Su {
    public boolean O, i0;
    public int Q;
    public Wu s;
    public Object B;
}
