// Stand-in for AdMob's flag registry: the "init on background thread" flag key.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlags {
    public static final Object INIT_ON_BG_THREAD = "gads:init:init_on_bg_thread";

    public static void initialize(Context context) {
    }
}
