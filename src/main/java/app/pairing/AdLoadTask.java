/*
 * Runs one of two steps of the banner ad setup, picked by kind. Kind 0 runs off the main thread,
 * because StatusHandler starts it in a new Thread. It starts mobile ads initialization through the
 * shared MobileAdsManager, guarded by that manager's two locks, and then posts a kind 1 task to
 * the UI thread. Kind 1 sizes an anchored adaptive banner to the window width, adds it to
 * banner_ad_container and requests an ad.
 */
package app.pairing;

import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.main.MainActivity;

import com.google.android.gms.internal.ads.InitOnBgThreadFlag;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdapterCreator;

import e.ScheduleConfig;

import p1.RequestConfiguration;

import w1.BackgroundInitializer;
import w1.InitializationCallback;
import w1.MobileAdsManager;
import w1.RequestConfigurationParcel;
import w1.FlagHolder;

import app.trackpad.ViewStateCallback;

public final class AdLoadTask implements Runnable {
    public final MainActivity activity;
    /**
     * 0 initializes the ads SDK and then chains to 1; any other value builds and loads the banner,
     * which touches views and so must run on the UI thread.
     */
    public final int kind;

    public AdLoadTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                InitializationListener listener = new InitializationListener();
                MobileAdsManager settingManager = MobileAdsManager.getInstance();
                // Both early breaks leave this labeled block but still reach the posting of the
                // banner task below, so the banner is built whether or not this call started
                // initialization.
                initialization: {
                    synchronized (settingManager.stateLock) {
                        // A caller that arrives while initialization is in flight only queues its
                        // listener; a caller that arrives after it finished gets reportInitialized
                        // instead of a second initialization.
                        if (settingManager.initializing) {
                            settingManager.initializationListeners.add(listener);
                            break initialization;
                        }
                        if (settingManager.initialized) {
                            settingManager.reportInitialized();
                            break initialization;
                        }
                        // Set under stateLock before the slower work below, so any concurrent call
                        // sees initializing and takes the queue path.
                        settingManager.initializing = true;
                        settingManager.initializationListeners.add(listener);
                    }
                    synchronized (settingManager.settingManagerLock) {
                        try {
                            settingManager.connectToService(mainActivity);
                            settingManager.settingManager.addInitializationCallback(new InitializationCallback(settingManager));
                            settingManager.settingManager.setAdapterCreator(new AdapterCreator());
                            RequestConfiguration requestConfiguration = settingManager.requestConfiguration;
                            // The parcel is sent only when at least one of the two tags holds a
                            // value other than -1.
                            if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                                try {
                                    settingManager.settingManager.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                                } catch (RemoteException e) {
                                    AdsLogger.error("Unable to set request configuration parcel.", e);
                                }
                            }
                        } catch (RemoteException e) {
                            AdsLogger.warn("MobileAdsSettingManager initialization failed", e);
                        }
                        // Reached even when the service calls above threw, since both
                        // RemoteExceptions are caught and logged.
                        AdsFlags.initialize(mainActivity);
                        // Both the a flag and the INIT_ON_BG_THREAD flag must be true to hand
                        // initialization to executor a; the b flag is checked next, and otherwise
                        // initialize runs on this thread while it still holds settingManagerLock.
                        if ((Boolean) InitOnBgThreadFlag.a.get() && (Boolean) FlagHolder.INSTANCE.flags.get(AdsFlags.INIT_ON_BG_THREAD)) {
                            AdsLogger.debug("Initializing on bg thread");
                            AdsExecutors.a.execute(new BackgroundInitializer(settingManager, mainActivity, 0));
                        } else if ((Boolean) InitOnBgThreadFlag.b.get() && (Boolean) FlagHolder.INSTANCE.flags.get(AdsFlags.INIT_ON_BG_THREAD)) {
                            AdsExecutors.b.execute(new BackgroundInitializer(settingManager, mainActivity, 1));
                        } else {
                            AdsLogger.debug("Initializing on calling thread");
                            settingManager.initialize(mainActivity);
                        }
                    }
                }
                mainActivity.runOnUiThread(new AdLoadTask(mainActivity, 1));
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                p1.AdView adView = new p1.AdView(mainActivity);
                DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                // From API 30 the current window bounds are used, which can be narrower than the
                // display, for example in multi-window mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    width = mainActivity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
                }
                // The width is converted from pixels to dp and truncated: 1080 px at density 2.75
                // gives 392.7, so 392 dp.
                adView.setAdSize(p1.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, (int) (width / displayMetrics.density)));
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                // The banner is always created and loaded; the remote flag only decides between
                // VISIBLE and GONE.
                adView.setVisibility(!app.config.RemoteConfigManager.getInstance().getBoolean("show_banner_ad") ? View.GONE : View.VISIBLE);
                adView.setAdListener(new ViewStateCallback(mainActivity, 2));
                ((LinearLayout) mainActivity.findViewById(R.id.banner_ad_container)).addView(adView);
                ScheduleConfig requestBuilder = new ScheduleConfig(12);
                adView.loadAd(new p1.AdRequestWrapper(requestBuilder));
                return;
            }
        }
    }
}
