// Stand-in for AdMob RewardedAd: a load answers at once (a network error without a network); showing reports shown, the reward, dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import c3.I_2;

import p1.AdRequestWrapper;
import p1.j_2;
import p1.k_2;

public final class Qc {
    /** Holds the full-screen content callback. */
    public static final class Callbacks {
        public I_2 q;
    }

    public final Callbacks c = new Callbacks();

    /** load */
    public static void a(Context context, String adUnitId, AdRequestWrapper request, z1.b_2 callback) {
        if (j_2.hasNetwork(context)) {
            callback.b(new Qc());
        } else {
            callback.a(new k_2(2));
        }
    }

    /** show */
    public void b(Activity activity, ox rewardListener) {
        c.q.E();
        rewardListener.onAdDismissed();
        c.q.C();
    }
}
