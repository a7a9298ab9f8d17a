// Stand-in for AdMob's flag registry: w9 = the "init on background thread" flag key.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class f7 {
    public static final Object w9 = "gads:init:init_on_bg_thread";

    public static void a(Context context) {
    }
}
