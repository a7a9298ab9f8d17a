// Stand-in for AdMob BaseAdView: loads a plain placeholder at once when there is a network, else fails with a network error.
package p1;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    public AdSize size;
    public String adUnitId;
    public AdListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public static boolean hasNetwork(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The listener (which may be set after this call) hears the outcome on the main thread. */
    public void loadAd(AdRequestWrapper request) {
        boolean loaded = hasNetwork(getContext());
        if (loaded) {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            // Without a size the placeholder is 50 dp high; AdMob refuses to load before the size
            // and unit id are set.
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, (int) ((size != null ? size.height : 50) * density)));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            // Failures always carry code 2 (network); AdMob also reports others, such as no fill.
            if (loaded) listener.onAdLoaded(); else listener.onAdFailedToLoad(new LoadAdError(2));
        });
    }
}
