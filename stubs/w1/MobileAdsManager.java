// Stand-in for AdMob's MobileAds settings manager (zzej): initialization finishes at once.
package w1;

import android.content.Context;

import java.util.ArrayList;

public final class MobileAdsManager {
    private static final MobileAdsManager instance = new MobileAdsManager();
    public final Object stateLock = new Object();
    public boolean initializing, initialized;
    public final Object settingManagerLock = new Object();
    /** Listeners waiting for the end of initialization. */
    public final ArrayList initializationListeners = new ArrayList();
    public final IMobileAdsSettingManager settingManager = new IMobileAdsSettingManager();
    public final p1.RequestConfiguration requestConfiguration = new p1.RequestConfiguration();

    public static MobileAdsManager getInstance() {
        return instance;
    }

    /** Connects to the ads service (nothing to do here). */
    public void connectToService(Context context) {
    }

    /** Tells a caller that initialization is already done (nobody waits for it here). */
    public void reportInitialized() {
    }

    /** Initializes on the calling thread. */
    public void initialize(Context context) {
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
            // Waiting listeners are dropped without being told, whereas AdMob reports the status
            // to each.
            initializationListeners.clear();
        }
    }
}
