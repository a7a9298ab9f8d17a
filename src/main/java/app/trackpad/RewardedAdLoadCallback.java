/*
 * Receives the result of loading a rewarded ad. It stores the loaded ad in the fragment, or null
 * on failure. It records the outcome through ViewUtils.setAdLoaded and logs an analytics event.
 */
package app.trackpad;

import app.ads.ViewUtils;

import com.google.android.gms.internal.ads.RewardedAd;

import p1.LoadAdError;

public final class RewardedAdLoadCallback extends z1.RewardedAdLoadCallback {
    public final TrackpadFragment owner;


    public RewardedAdLoadCallback(final TrackpadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // The event name includes the error code, so each failure code is counted as a separate
        // event.
        owner.analytics.logEvent("rewarded_ad_failed_to_load_" + loadAdError.code);
        ViewUtils.setAdLoaded(owner.getContext(), owner.analytics, false);
        owner.rewardedAd = null;
        // adLoading is cleared on both paths, which marks the load request as finished.
        owner.adLoading = false;
    }
    @Override
    public final void onAdLoaded(final Object loadedAd) {
        // The loaded object is expected to be a RewardedAd; any other type would throw
        // ClassCastException here.
        final RewardedAd rewardedAd = (RewardedAd) loadedAd;
        owner.analytics.logEvent("rewarded_ad_loaded");
        ViewUtils.setAdLoaded(owner.getContext(), owner.analytics, true);
        owner.rewardedAd = rewardedAd;
        owner.adLoading = false;
    }
}
