// Stand-in for AdMob flags "initialize on a background thread" (a, b): both off.
package com.google.android.gms.internal.ads;

public final class C7 {
    public static final C7 a = new C7();
    public static final C7 b = new C7();

    public Object j() {
        return Boolean.FALSE;
    }
}
