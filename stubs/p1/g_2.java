// Stand-in for AdMob AdSize: a = width, b = height (dp).
package p1;

import android.content.Context;

public final class g_2 {
    public final int a;
    public final int b;

    public g_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize: a standard banner height. */
    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, 50);
    }
}
