// Stand-in for AdMob's background initialization runnable.
package w1;

import android.content.Context;

public final class BackgroundInitializer implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;

    public BackgroundInitializer(MobileAdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
