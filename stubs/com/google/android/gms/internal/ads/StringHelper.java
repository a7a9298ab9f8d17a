// Stand-in for a shaded string helper (string plus int).
package com.google.android.gms.internal.ads;

public final class StringHelper {
    public static String concat(String text, int value) { return text + value; }
}
