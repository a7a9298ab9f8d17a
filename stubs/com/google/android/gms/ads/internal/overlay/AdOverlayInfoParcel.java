// Stand-in for the ads SDK AdOverlayInfoParcel.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.Si;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.kq;

import common.OverlaySettings;

public final class AdOverlayInfoParcel {
    /**
     * Stores none of its arguments, unlike the ads SDK class.
     */
    public AdOverlayInfoParcel(il a, jf b, int orientation, Vd c, Object d, OverlaySettings settings, String e, Object f, Object g, Si h, kq i) {}
}
