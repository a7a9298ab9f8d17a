package app.pairing;

import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import be.mm.mousejiggler2.MouseJigglerApp;
import be.mm.mousejiggler2.R;
import be.mm.mousejiggler2.ui.main.MainActivity;

import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.Sd;
import com.google.android.gms.internal.ads.f7;
import com.google.android.gms.internal.ads.va;

import e.ScheduleConfig;

import java.util.ArrayList;
import java.util.List;

import p1.p_2;

import w1.I0_2;
import w1.J0_2;
import w1.K0_2;
import w1.W0_2;
import w1.d0_2;
import w1.r_2;

import app.trackpad.ViewStateCallback;

/**
 * kind 0 runs off the UI thread and initializes the ads SDK, then hands off to kind 1 on the UI
 * thread, which builds and loads the banner.
 */
public final class AdLoadTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public AdLoadTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                List list = MainActivity.bluetoothPermissions;
                InitializationListener listener = new InitializationListener();
                K0_2 settingManager = K0_2.e();
                // The labelled block lets every early exit still reach the banner step; banner
                // creation never depends on whether this call did the initializing.
                initialization: {
                    synchronized (settingManager.a) {
                        // Initialization already in progress: only queue the listener so it is
                        // told when that run finishes.
                        if (settingManager.b) {
                            ((ArrayList) settingManager.e).add(listener);
                            break initialization;
                        }
                        // Already initialized: skip a second initialization.
                        if (settingManager.c) {
                            settingManager.d();
                            break initialization;
                        }
                        // Set under the first lock so a concurrent caller takes the queue-only
                        // branch above.
                        settingManager.b = true;
                        ((ArrayList) settingManager.e).add(listener);
                    }
                    synchronized (settingManager.d) {
                        try {
                            settingManager.c(mainActivity);
                            ((d0_2) settingManager.f).y1(new J0_2(settingManager));
                            ((d0_2) settingManager.f).D0(new va());
                            p_2 requestConfiguration = (p_2) settingManager.h;
                            // -1 in both fields means nothing was configured, so no configuration
                            // is pushed.
                            if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                                try {
                                    ((d0_2) settingManager.f).O2(new W0_2(requestConfiguration));
                                } catch (RemoteException e) {
                                    Sd.e("Unable to set request configuration parcel.", e);
                                }
                            }
                        } catch (RemoteException e) {
                            Sd.h("MobileAdsSettingManager initialization failed", e);
                        }
                        f7.a(mainActivity);
                        // Depending on flags, the heavy part runs on one of two executors or on
                        // this thread, which is already a background thread.
                        if ((Boolean) C7.a.j() && (Boolean) r_2.d.c.a(f7.w9)) {
                            Sd.b("Initializing on bg thread");
                            Nd.a.execute(new I0_2(settingManager, mainActivity, 0));
                        } else if ((Boolean) C7.b.j() && (Boolean) r_2.d.c.a(f7.w9)) {
                            Nd.b.execute(new I0_2(settingManager, mainActivity, 1));
                        } else {
                            Sd.b("Initializing on calling thread");
                            settingManager.g(mainActivity);
                        }
                    }
                }
                // Views may only be touched on the UI thread.
                mainActivity.runOnUiThread(new AdLoadTask(mainActivity, 1));
                return;
            }
            default: {
                List list = MainActivity.bluetoothPermissions;
                MainActivity mainActivity = this.activity;
                p1.h_2 adView = new p1.h_2(mainActivity);
                DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                // From API 30 the current window bounds are used, so a split-screen window gets a
                // banner fitting its own width rather than the whole display.
                if (Build.VERSION.SDK_INT >= 30) {
                    width = mainActivity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
                }
                // Ad size takes the width in dp, e.g. 1080 px at density 2.625 gives 411.
                adView.setAdSize(p1.g_2.a(mainActivity, (int) (width / displayMetrics.density)));
                int appState = MouseJigglerApp.DEFAULT_VALUE;
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                // The banner is always created and loaded; the remote flag only decides between
                // VISIBLE (0) and GONE (8).
                adView.setVisibility(!app.config.RemoteConfigManager.getInstance().getBoolean("show_banner_ad") ? 8 : 0);
                adView.setAdListener(new ViewStateCallback(mainActivity, 2));
                ((LinearLayout) mainActivity.findViewById(R.id.banner_ad_container)).addView(adView);
                ScheduleConfig requestBuilder = new ScheduleConfig(12);
                adView.a(new p1.AdRequestWrapper(requestBuilder));
                return;
            }
        }
    }
}
