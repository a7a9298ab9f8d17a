// Stand-in for AdMob RewardedAd: a load answers at once (a network error without a network); showing reports shown, the reward, dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import c3.FullScreenContentCallback;

import p1.AdRequestWrapper;
import p1.BaseAdView;
import p1.LoadAdError;

public final class RewardedAd {
    /** Holds the full-screen content callback. */
    public static final class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    public final Callbacks callbacks = new Callbacks();

    public static void load(Context context, String adUnitId, AdRequestWrapper request, z1.RewardedAdLoadCallback callback) {
        if (BaseAdView.hasNetwork(context)) {
            callback.onAdLoaded(new RewardedAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError(2));
        }
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Throws NullPointerException unless fullScreenContentCallback is set; AdMob allows
        // showing with no callback.
        callbacks.fullScreenContentCallback.onAdShowedFullScreenContent();
        rewardListener.onUserEarnedReward();
        callbacks.fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
