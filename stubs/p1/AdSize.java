// Stand-in for AdMob AdSize: width and height (dp).
package p1;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Fixed at 50; AdMob derives the height from the screen.
        return new AdSize(widthDp, 50);
    }
}
