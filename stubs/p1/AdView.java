// Stand-in for AdMob AdView (banner).
package p1;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
