// Stand-in for AdMob flags "initialize on a background thread" (a, b): both off.
package com.google.android.gms.internal.ads;

public final class InitOnBgThreadFlag {
    public static final InitOnBgThreadFlag a = new InitOnBgThreadFlag();
    public static final InitOnBgThreadFlag b = new InitOnBgThreadFlag();

    public Object get() {
        return Boolean.FALSE;
    }
}
