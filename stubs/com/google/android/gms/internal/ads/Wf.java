// Stand-in for a shaded string helper (string plus int).
package com.google.android.gms.internal.ads;

public final class Wf {
    public static String p(String text, int value) { return text + value; }
}
